/*
 * Seeks the player when the user drags the seek bar. Progress set in code by the updater is
 * ignored, because fromUser is false for those changes.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2303201.MediaPlayerActivity;

public final class PlayerSeekBarListener implements
		SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;

	public PlayerSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		if (fromUser) {
			// Example: progress 250 of max 1000 on a 120000 ms track seeks to 30000 ms.
			int msec = (int) (progress * 1.0D
							/ seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(
							this.activity).getDuration());
			MediaPlayerActivity.getMediaPlayer(this.activity).seekTo(msec);
			seekBar.setProgress(progress);
		}

	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
