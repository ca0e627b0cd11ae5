package unnamed;

import android.view.View;

/**
 * Starts the status's reply action; its screen's answer comes back to the status page.
 */
final class WeiboDetailReplyListener implements View.OnClickListener {
	private WeiboDetailBinder outer;

	WeiboDetailReplyListener(WeiboDetailBinder outer) {
		this.outer = outer;
	}

	public final void onClick(View v) {
		ActionLauncher.startAction(outer.activity, outer.item.replyAction, null);
	}
}
