/*
 * Runs on the list view's handler after CListDataLoader throws, and shows an alert with the
 * exception message. Retry restarts the loader on a new thread, and close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListView;

final class CListErrorDialog implements Runnable {
	final CListDataLoader loader;
	private Exception error;

	CListErrorDialog(CListDataLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any failure while building or showing the dialog is swallowed.
		try {
			(new AlertDialog.Builder(CListView.getActivity(this.loader.listView))).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new CListRetryListener(this)).setNegativeButton(R.string.dialog_close, new CListExitListener(this)).show();
		} catch (Exception e) {
		}

	}
}
