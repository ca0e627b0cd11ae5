package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.view.CListGridView;

/**
 * Posted by GridLoader when a fetch throws. The dialog shows the exception's message.
 */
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
		// Any exception from building or showing the dialog is dropped.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(loader.gridView)).setIcon(2130837615)
					.setTitle(2131165219)
					.setMessage(exception.getMessage())
					.setPositiveButton(2131165218,
							new RetryOnClickListener(this))
					.setNegativeButton(2131165220,
							new FinishOnClickListener(this)).show();
		} catch (Exception e) {
		}
	}
}
