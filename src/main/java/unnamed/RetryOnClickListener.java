/*
 * Handles the alert's retry button through the ErrorDialogTask's loader. The failed load dismissed
 * the progress dialog before the alert was posted, so the dialog is shown again here before a new
 * load thread starts.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListGridView;

final class RetryOnClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask dialog;
	RetryOnClickListener(ErrorDialogTask dialog) {
		this.dialog = dialog;
	}
	/**
	 * Show the progress dialog and load the result set again.
	 */
	public final void onClick(DialogInterface di, int i) {
		CListGridView.getProgressDialog(dialog.loader.gridView).show();
		(new Thread(CListGridView.getLoader(dialog.loader.gridView))).start();
	}
}
