package unnamed;

import cn.ralrotra.client2303201.view.CommodityDetailPageView;

public final class CommodityDetailLoader implements Runnable {
	final CommodityDetailPageView pageView;

	public CommodityDetailLoader(CommodityDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void run() {
		// The flag set next makes repeated runs do nothing. Only the exception path clears it, so
		// after success or a false a.a a later run is skipped.
		if (!CommodityDetailPageView.c(this.pageView)) {
			CommodityDetailPageView.a(this.pageView, true);
			AppLog.logDebug("ZhuiDebug", "StartLoadingHtml");

			try {
				CommodityDetailPageView.a(this.pageView, AppUtils.loadDetail(CommodityDetailPageView.b(this.pageView), CommodityDetailPageView.d(this.pageView).zid, CommodityDetailPageView.d(this.pageView).actionId, "", CommodityDetailPageView.d(this.pageView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.d(this.pageView), true));
				AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On a false a.a, the response is posted through e(...) and f(...) stays open. On
				// success, setUI runs directly on this thread and f(...) is dismissed.
				if (!CommodityDetailPageView.a(this.pageView).status.success) {
					ActionResponse response = CommodityDetailPageView.a(this.pageView).status;
					CommodityDetailPageView.e(this.pageView).post(new CommodityDetailResultPoster(this, response));
				} else {
					this.pageView.setUI(CommodityDetailPageView.b(this.pageView), CommodityDetailPageView.a(this.pageView).pageData.content);
					CommodityDetailPageView.f(this.pageView).dismiss();
				}
			} catch (Exception e) {
				// Clearing the flag first lets the retry button run this loader again.
				CommodityDetailPageView.a(this.pageView, false);
				CommodityDetailPageView.f(this.pageView).dismiss();
				CommodityDetailPageView.e(this.pageView).post(new CommodityDetailErrorDialog(this, e));
			}

		}
	}
}
