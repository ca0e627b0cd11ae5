/*
 * Close button handler that finishes the media player activity when tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.MediaPlayerActivity;

public final class PlayerCloseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public PlayerCloseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
