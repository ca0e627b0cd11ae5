/*
 * Dismisses the dialog for any button; the runnable passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a result alert.
 */
final class ResultDialogCloseListener implements DialogInterface.OnClickListener {

	ResultDialogCloseListener(ResultDialogRunnable runnable) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
