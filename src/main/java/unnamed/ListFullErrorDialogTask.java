/*
 * Posted to the UI handler when loading fails, it shows an error dialog with the exception
 * message; its retry button runs the load again and its cancel button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListFullView;

final class ListFullErrorDialogTask implements Runnable {
	final ListFullLoadTask task;
	private Exception exception;
	
	ListFullErrorDialogTask(ListFullLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}
	
	@Override
	public final void run() {
		// Any exception while building or showing the dialog is ignored, and then no dialog
		// appears.
		try {
			new AlertDialog.Builder(
					CListFullView.getActivity(task.listView))
					.setIcon(R.drawable.error_icon)
					.setTitle(R.string.action_error)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.error_retry,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(R.string.error_cancel,
							new ErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
			
		}
	}
}
