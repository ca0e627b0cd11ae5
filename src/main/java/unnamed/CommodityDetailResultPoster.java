package unnamed;

import cn.ralrotra.client2303201.view.CommodityDetailPageView;

/**
 * Carries the failed response so that handleStatus(...) runs where getHandler(...).post delivers it, not on the
 * loading thread.
 */
final class CommodityDetailResultPoster implements Runnable {
	private CommodityDetailLoader loader;
	private ActionResponse response;

	CommodityDetailResultPoster(CommodityDetailLoader loader, ActionResponse response) {
		this.loader = loader;
		this.response = response;
	}

	@Override
	public final void run() {
		this.loader.pageView.handleStatus(CommodityDetailPageView.getHostActivity(this.loader.pageView), this.response);
	}
}
