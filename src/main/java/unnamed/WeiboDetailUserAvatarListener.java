package unnamed;

import android.view.View;

/**
 * Opens the page of the status's author (its avatar), when it has one.
 */
final class WeiboDetailUserAvatarListener implements View.OnClickListener {
	private WeiboDetailBinder outer;
	private WeiboStatus status;

	WeiboDetailUserAvatarListener(WeiboDetailBinder outer, WeiboStatus status) {
		this.outer = outer;
		this.status = status;
	}

	public final void onClick(View v) {
		if (status.user.action != null) {
			ActionLauncher.startAction(outer.activity, status.user.action, null);
		}
	}
}
