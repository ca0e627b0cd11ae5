package unnamed;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * The screen's refresh loads the status page again.
 */
public final class WeiboDetailRefreshListener {
	private WeiboDetailPageView view;

	public WeiboDetailRefreshListener(WeiboDetailPageView view) {
		this.view = view;
	}

	public void onRefresh() {
		WeiboDetailPageView.startLoading(view, WeiboDetailPageView.getActivity(view));
	}
}
