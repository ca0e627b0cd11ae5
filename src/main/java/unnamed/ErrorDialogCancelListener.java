/*
 * Closes the activity that hosts the full list when the user presses the cancel button of the
 * load-error dialog built by ListFullErrorDialogTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListFullView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
	private ListFullErrorDialogTask dialogTask;

	ErrorDialogCancelListener(ListFullErrorDialogTask dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListFullView.getActivity(dialogTask.task.listView).finish();
	}
}
