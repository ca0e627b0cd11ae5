/*
 * Runs on the detail page's handler after CommodityDetailLoader throws, and shows an alert with
 * the exception message. Retry reshows the progress dialog and restarts the loader on a new
 * thread, and close finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CommodityDetailPageView;

final class CommodityDetailErrorDialog implements Runnable {
	final CommodityDetailLoader loader;
	private Exception error;

	CommodityDetailErrorDialog(CommodityDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(this.loader.pageView)).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new CommodityDetailRetryListener(this)).setNegativeButton(R.string.dialog_close, new CommodityDetailExitListener(this)).show();
		} catch (Exception e) {
			// A failure to build or show the dialog is only printed as a stack trace.
			e.printStackTrace();
		}
	}
}
