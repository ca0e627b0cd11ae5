/*
 * Reload hook for the commodity detail page that calls refreshDetail(...) with the page view and
 * its host activity on the caller's thread.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CommodityDetailPageView;

public final class CommodityDetailReloadCallback implements ReloadCallback {
	private CommodityDetailPageView pageView;

	public CommodityDetailReloadCallback(CommodityDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onReload() {
		CommodityDetailPageView.refreshDetail(this.pageView, CommodityDetailPageView.getHostActivity(this.pageView));
	}
}
