package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CommodityDetailPageView;

final class CommodityDetailRetryListener implements android.content.DialogInterface.OnClickListener {
	private CommodityDetailErrorDialog dialog;

	CommodityDetailRetryListener(CommodityDetailErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// f(...) is shown again before the new thread starts, because the loader dismisses it on
		// success or on exception.
		CommodityDetailPageView.f(this.dialog.loader.pageView).show();
		(new Thread(CommodityDetailPageView.g(this.dialog.loader.pageView))).start();
	}
}
