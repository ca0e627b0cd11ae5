/*
 * Scheduler-thread tick that only posts a PlayerProgressUpdater to the activity's handler, so the
 * view updates happen on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2303201.MediaPlayerActivity;

final class PlayerProgressTask implements Runnable {
	final PlayerPreparedListener listener;

	PlayerProgressTask(PlayerPreparedListener listener) {
		this.listener = listener;
	}

	public final void run() {
		MediaPlayerActivity.getHandler(this.listener.activity).post(
				new PlayerProgressUpdater(this));
	}
}
