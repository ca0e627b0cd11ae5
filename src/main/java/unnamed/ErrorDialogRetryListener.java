/*
 * Handles the retry button of the load-error dialog by running the list view's load task again on
 * a new background thread instead of the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListFullView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private ListFullErrorDialogTask dialogTask;

	ErrorDialogRetryListener(ListFullErrorDialogTask dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListFullView.getLoadTask(dialogTask.task.listView)).start();
	}
}
