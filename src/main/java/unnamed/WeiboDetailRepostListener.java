package unnamed;

import android.view.View;

/**
 * Starts the status's repost action; its screen's answer comes back to the status page.
 */
final class WeiboDetailRepostListener implements View.OnClickListener {
	private WeiboDetailBinder outer;

	WeiboDetailRepostListener(WeiboDetailBinder outer) {
		this.outer = outer;
	}

	public final void onClick(View v) {
		ActionLauncher.startAction(outer.activity, outer.item.repostAction, null);
	}
}
