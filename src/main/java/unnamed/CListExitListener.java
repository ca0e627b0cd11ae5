package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListView;

final class CListExitListener implements android.content.DialogInterface.OnClickListener {
	private CListErrorDialog dialog;

	CListExitListener(CListErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Choosing exit calls finish() on the screen from getActivity(...), closing more than the dialog.
		CListView.getActivity(this.dialog.loader.listView).finish();
	}
}
