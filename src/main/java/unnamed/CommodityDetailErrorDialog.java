package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.view.CommodityDetailPageView;

/**
 * Shows the load exception's message with a retry (positive) button and an exit (negative) button.
 */
final class CommodityDetailErrorDialog implements Runnable {
	final CommodityDetailLoader loader;
	private Exception error;

	CommodityDetailErrorDialog(CommodityDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// getMessage() may be null, which gives a dialog without text. Exceptions from show() are
		// only printed.
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(this.loader.pageView)).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new CommodityDetailRetryListener(this)).setNegativeButton(2131165220, new CommodityDetailExitListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
