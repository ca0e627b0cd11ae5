package unnamed;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * Loads the status page again on a worker thread. On success both lists start over from their
 * first page and the page is bound again; a failure offers the status's actions and a retry.
 */
public final class WeiboDetailLoadTask implements Runnable {
	private WeiboDetailPageView view;

	public WeiboDetailLoadTask(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		if (WeiboDetailPageView.isLoading(view)) {
			return;
		}
		WeiboDetailPageView.setLoading(view, true);
		WeiboSession detail = WeiboDetailPageView.getDataCacheField(view).load(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getAction(view), 1);
		if (detail.status.success) {
			WeiboDetailPageView.setDataCache(view, detail);
			WeiboDetailPageView.setCommentPageIndex(view, 2);
			WeiboDetailPageView.setRepostPageIndex(view, 2);
			WeiboDetailPageView.postUserInfoFor(view, WeiboDetailPageView.getActivity(view), detail.detail.user);
		} else {
			WeiboDetailPageView.getUiHandler(view).post(new WeiboDetailDeliver((WeiboDetailRefreshTask) WeiboDetailPageView.getRefreshTask(view), detail.status));
		}
		WeiboDetailPageView.setLoading(view, false);
		WeiboDetailPageView.getProgressDialog(view).dismiss();
	}
}
