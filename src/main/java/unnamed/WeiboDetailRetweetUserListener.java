package unnamed;

import android.view.View;

/**
 * Opens the page of the reposted status's author, when it has one.
 */
final class WeiboDetailRetweetUserListener implements View.OnClickListener {
	private WeiboDetailBinder outer;
	private WeiboStatus status;

	WeiboDetailRetweetUserListener(WeiboDetailBinder outer, WeiboStatus status) {
		this.outer = outer;
		this.status = status;
	}

	public final void onClick(View v) {
		if (status.user.action != null) {
			ActionLauncher.startAction(outer.activity, status.user.action, null);
		}
	}
}
