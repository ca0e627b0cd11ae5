/*
 * Toggles playback on the activity's MediaPlayer and swaps the button icon to show the action the
 * next tap will take.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.MediaPlayerActivity;
import cn.ralrotra.client2303201.R;

public final class PlayerPlayPauseClickListener implements
		View.OnClickListener {
	private MediaPlayerActivity activity;

	public PlayerPlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// While playing, the icon changes to play and playback pauses; otherwise the icon becomes
		// pause and playback starts.
		if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(
					R.drawable.player_play);
			MediaPlayerActivity.getMediaPlayer(this.activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(
					R.drawable.player_pause);
			MediaPlayerActivity.getMediaPlayer(this.activity).start();
		}
	}
}
