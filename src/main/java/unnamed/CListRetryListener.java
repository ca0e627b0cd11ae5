/*
 * Retry button handler for the list error dialog. It starts getLoader(...) again on a new thread
 * rather than on the thread that delivers the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListView;

final class CListRetryListener implements android.content.DialogInterface.OnClickListener {
	private CListErrorDialog dialog;

	CListRetryListener(CListErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		(new Thread(CListView.getLoader(this.dialog.loader.listView))).start();
	}
}
