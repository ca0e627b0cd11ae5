package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.view.CListView;

/**
 * Offers retry or exit after a load exception. The dialog message is the exception's own text.
 */
final class CListErrorDialog implements Runnable {
	final CListDataLoader loader;
	private Exception error;

	CListErrorDialog(CListDataLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// Exceptions while building or showing the dialog are swallowed without any output.
		try {
			(new AlertDialog.Builder(CListView.getActivity(this.loader.listView))).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new CListRetryListener(this)).setNegativeButton(2131165220, new CListExitListener(this)).show();
		} catch (Exception e) {
		}

	}
}
