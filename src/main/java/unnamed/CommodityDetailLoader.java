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
		// after success or a false status.success a later run is skipped.
		if (!CommodityDetailPageView.isLoading(this.pageView)) {
			CommodityDetailPageView.setLoading(this.pageView, true);
			AppLog.logDebug("ZhuiDebug", "StartLoadingHtml");

			try {
				CommodityDetailPageView.setDetail(this.pageView, AppUtils.loadDetail(CommodityDetailPageView.getHostActivity(this.pageView), CommodityDetailPageView.getActionItem(this.pageView).zid, CommodityDetailPageView.getActionItem(this.pageView).actionId, "", CommodityDetailPageView.getActionItem(this.pageView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.pageView), true));
				AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On a false status.success, the response is posted through getHandler(...) and
				// getProgressDialog(...) stays open. On success, setUI runs directly on this thread and it
				// is dismissed.
				if (!CommodityDetailPageView.getDetail(this.pageView).status.success) {
					ActionResponse response = CommodityDetailPageView.getDetail(this.pageView).status;
					CommodityDetailPageView.getHandler(this.pageView).post(new CommodityDetailResultPoster(this, response));
				} else {
					this.pageView.setUI(CommodityDetailPageView.getHostActivity(this.pageView), CommodityDetailPageView.getDetail(this.pageView).pageData.content);
					CommodityDetailPageView.getProgressDialog(this.pageView).dismiss();
				}
			} catch (Exception e) {
				// Clearing the flag first lets the retry button run this loader again.
				CommodityDetailPageView.setLoading(this.pageView, false);
				CommodityDetailPageView.getProgressDialog(this.pageView).dismiss();
				CommodityDetailPageView.getHandler(this.pageView).post(new CommodityDetailErrorDialog(this, e));
			}

		}
	}
}
