/*
 * Switches the status page to state 1, its comments. Comment paging restarts at 2 because the
 * bound detail holds page 1, and the page is bound again.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * The comment count: switches the status page back to its comments.
 */
final class WeiboDetailTimeListener implements View.OnClickListener {
	private WeiboDetailBinder outer;

	WeiboDetailTimeListener(WeiboDetailBinder outer) {
		this.outer = outer;
	}

	public final void onClick(View v) {
		// A tap while comments already show does nothing, so the pages loaded so far stay.
		if (WeiboDetailPageView.getPageState(outer.view) != 1) {
			WeiboDetailPageView.setPageState(outer.view, (byte) 1);
			WeiboDetailPageView.setCommentPageIndex(outer.view, 2);
			WeiboDetailPageView.postUserInfoFor(outer.view, outer.activity, outer.item);
		}
	}
}
