package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CommodityDetailPageView;

final class CommodityDetailExitListener implements android.content.DialogInterface.OnClickListener {
	private CommodityDetailErrorDialog dialog;

	CommodityDetailExitListener(CommodityDetailErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Choosing exit on the error dialog calls finish() on the screen from getHostActivity(...), not just
		// closing the dialog.
		CommodityDetailPageView.getHostActivity(this.dialog.loader.pageView).finish();
	}
}
