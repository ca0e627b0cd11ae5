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
		// getProgressDialog(...) is shown again before the new thread starts, because the loader dismisses it on
		// success or on exception.
		CommodityDetailPageView.getProgressDialog(this.dialog.loader.pageView).show();
		(new Thread(CommodityDetailPageView.getLoader(this.dialog.loader.pageView))).start();
	}
}
