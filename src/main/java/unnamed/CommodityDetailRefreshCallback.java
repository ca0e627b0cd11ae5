package unnamed;

import cn.ralrotra.client2303201.view.CommodityDetailPageView;

public final class CommodityDetailRefreshCallback implements ActionCallback {
	private CommodityDetailPageView pageView;

	public CommodityDetailRefreshCallback(CommodityDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onAction() {
		// Starts no loading. It only passes the value already held in getDetail(...) back to getHostActivity(...).
		CommodityDetailPageView.getHostActivity(this.pageView).handleResponse(CommodityDetailPageView.getDetail(this.pageView));
	}
}
