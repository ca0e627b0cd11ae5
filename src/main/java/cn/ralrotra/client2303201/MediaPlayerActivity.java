/*
 * Plays one stream. onCreate binds the layout's views and listeners, registers for the surface,
 * then creates the handler, a single-thread scheduler and the player, and starts preparing without
 * blocking. If setting the source or starting preparation throws, a toast gives the reason and the
 * screen closes. The listener classes receive the activity and reach the player, scheduler,
 * handler and views through the static getters. onDestroy stops the scheduler, then frees the
 * player.
 */
package cn.ralrotra.client2303201;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppUtils;
import unnamed.PlayerCloseClickListener;
import unnamed.PlayerPlayPauseClickListener;
import unnamed.PlayerPreparedListener;
import unnamed.PlayerSeekBarListener;

/**
 * Plays the media whose URL came as SourceID (action type 13): a loading view until the player is
 * prepared, then the time and the seek bar, updated each second, play/pause, seek and close.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer mediaPlayer;
	private ScheduledExecutorService scheduler;
	private Handler handler;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageView playButton;
	private SeekBar seekBar;

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	/**
	 * Milliseconds as mm:ss.
	 */
	public static String formatTime(int millis) {
		// Truncates to whole seconds: 125400 ms gives 125 s and "02:05". Minutes are not capped,
		// so 3725000 ms gives "62:05".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		this.loadingView = findViewById(R.id.player_loading);
		this.timeView = (TextView) findViewById(R.id.player_time);
		this.titleView = (TextView) findViewById(R.id.player_title);
		this.playButton = (ImageView) findViewById(R.id.player_play_pause);
		this.playButton.setOnClickListener(new PlayerPlayPauseClickListener(this));
		this.seekBar = (SeekBar) findViewById(R.id.player_seek);
		this.seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
		findViewById(R.id.player_close).setOnClickListener(new PlayerCloseClickListener(this));
		((SurfaceView) findViewById(R.id.player_surface)).getHolder().addCallback(this);
		// Created in onCreate, so it posts to the UI thread's looper.
		this.handler = new Handler();
		this.scheduler = Executors.newSingleThreadScheduledExecutor();
		this.mediaPlayer = new MediaPlayer();
		// Set before prepareAsync so that the prepared callback cannot be missed.
		this.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
		try {
			// The source is the SourceID extra passed through AppUtils.buildImageUrl with both
			// size arguments 0.
			this.mediaPlayer.setDataSource(AppUtils.buildImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0));
			this.mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.toast_load_failed) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	// A video shows on the surface once it exists.
	public void surfaceCreated(SurfaceHolder holder) {
		this.mediaPlayer.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// Scheduled work is cancelled before the player it uses is released.
		this.scheduler.shutdownNow();
		this.mediaPlayer.release();
		super.onDestroy();
	}
}
