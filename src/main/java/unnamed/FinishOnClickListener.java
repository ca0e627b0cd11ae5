/*
 * Handles the alert's close button by finishing the activity that hosts the grid view, reached
 * through the ErrorDialogTask's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListGridView;

final class FinishOnClickListener implements
DialogInterface.OnClickListener {
	private ErrorDialogTask dialog;
	FinishOnClickListener(ErrorDialogTask dialog) {
		this.dialog = dialog;
	}
	public final void onClick(DialogInterface di,
			int i) {
				CListGridView.getActivity(dialog.loader.gridView).finish();
	}
}
