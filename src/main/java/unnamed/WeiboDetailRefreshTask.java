package unnamed;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * Loads the next page of the list shown, on a worker thread: further comments are the next pages
 * of the status's own detail, further reposts the next pages of the action the repost list named.
 * The page is appended on the UI thread; a failure offers the status's actions and a retry.
 */
public final class WeiboDetailRefreshTask implements Runnable {
	final WeiboDetailPageView view;

	public WeiboDetailRefreshTask(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		if (WeiboDetailPageView.isLoading(view)) {
			return;
		}
		WeiboDetailPageView.setLoading(view, true);
		boolean comments = WeiboDetailPageView.getPageState(view) == 1;
		WeiboSession page = WeiboDetailPageView.getDataCacheField(view).load(WeiboDetailPageView.getActivity(view),
				comments ? WeiboDetailPageView.getAction(view) : WeiboDetailPageView.getRepostAction(view),
				comments ? WeiboDetailPageView.getCommentPageIndex(view) : WeiboDetailPageView.getRepostPageIndex(view));
		if (page.status.success) {
			WeiboDetailPageView.setDataCache(view, page);
			WeiboDetailPageView.getUiHandler(view).post(new WeiboDetailAppendRunnable(this));
		} else {
			WeiboDetailPageView.getProgressDialog(view).dismiss();
			WeiboDetailPageView.getUiHandler(view).post(new WeiboDetailDeliver(this, page.status));
		}
		WeiboDetailPageView.setLoading(view, false);
	}
}
