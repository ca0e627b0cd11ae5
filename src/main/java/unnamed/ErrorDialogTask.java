/*
 * Runs on the grid view's handler after a failed load and shows an alert carrying the exception's
 * message. Its retry button hands this task to RetryOnClickListener, which starts the grid's
 * loader again. Its close button hands it to FinishOnClickListener, which closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListGridView;

final class ErrorDialogTask implements Runnable {
	private Exception exception;
	ErrorDialogTask(GridLoader loader, Exception exception) {
		this.loader = loader;
		this.exception = exception;
	}

	final GridLoader loader;
	/**
	 * Show the error message with buttons to retry or to finish the activity.
	 */ 
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView.getActivity(loader.gridView)).setIcon(R.drawable.icon)
					.setTitle(R.string.dialog_title_alert)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.dialog_retry,
							new RetryOnClickListener(this))
					.setNegativeButton(R.string.dialog_close,
							new FinishOnClickListener(this)).show();
		} catch (Exception e) {
		}
	}
}
