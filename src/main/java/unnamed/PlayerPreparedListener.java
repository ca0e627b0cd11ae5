/*
 * Runs once the MediaPlayer is prepared: it hides the loading view, shows the time view, sets the
 * title, starts playback and schedules PlayerProgressTask once a second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2303201.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;

	public PlayerPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onPrepared(MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(this.activity).setText("film");
		mp.start();
		// The first tick comes after one second, then one every second; each tick posts a UI
		// update through the activity's handler.
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(
				new PlayerProgressTask(this), 1000L, 1000L,
				TimeUnit.MILLISECONDS);
	}
}
