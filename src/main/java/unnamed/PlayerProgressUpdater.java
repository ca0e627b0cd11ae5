/*
 * Refreshes the time label and seek bar from the player's position while it plays; a paused or
 * stopped player leaves both unchanged.
 */
package unnamed;

import cn.ralrotra.client2303201.MediaPlayerActivity;

final class PlayerProgressUpdater implements Runnable {
	private PlayerProgressTask task;

	PlayerProgressUpdater(PlayerProgressTask task) {
		this.task = task;
	}

	public final void run() {
		if (!MediaPlayerActivity.getMediaPlayer(this.task.listener.activity)
				.isPlaying())
			return;
		// Held as a float so the division below is not integer division.
		float position = MediaPlayerActivity.getMediaPlayer(
				this.task.listener.activity)
				.getCurrentPosition();
		int duration = MediaPlayerActivity.getMediaPlayer(
				this.task.listener.activity)
				.getDuration();
		String timeText = MediaPlayerActivity.formatTime((int) position) + " / "
				+ MediaPlayerActivity.formatTime(duration);
		MediaPlayerActivity.getTimeView(this.task.listener.activity).setText(
				timeText);
		// Example: position 30000 ms of 120000 ms, with a seek bar max of 1000, gives progress
		// 250.
		int progress = (int) (position / duration * MediaPlayerActivity.getSeekBar(
				this.task.listener.activity).getMax());
		MediaPlayerActivity.getSeekBar(this.task.listener.activity)
				.setProgress(progress);
	}
}
