/*
 * Puts the status page in state 2, its reposts, and restarts repost paging at 2 because the bound
 * detail already holds page 1. It then binds the page again through postUserInfoFor and dismisses
 * the progress dialog.
 */
package unnamed;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * Switches the status page to its reposts and binds it again.
 */
final class WeiboDetailSwitchRunnable implements Runnable {
	private WeiboDetailCommentListener outer;

	WeiboDetailSwitchRunnable(WeiboDetailCommentListener outer) {
		this.outer = outer;
	}

	public final void run() {
		WeiboDetailPageView.setPageState(outer.outer.view, (byte) 2);
		WeiboDetailPageView.setRepostPageIndex(outer.outer.view, 2);
		WeiboDetailPageView.postUserInfoFor(outer.outer.view, outer.outer.activity, outer.outer.item);
		WeiboDetailPageView.getProgressDialog(outer.outer.view).dismiss();
	}
}
