/*
 * Handles a tap on a gallery image by starting a fresh load for that entry. It resets the owner to
 * page 1, puts the entry's id into the owner's action as paramId and marks the owner busy. It then
 * shows a cancelable spinner dialog and runs the owner's loader on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private ListEntry item;
	GalleryImageClickListener(GalleryImageAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View view) {
		CListGalleryView.setPage(adapter.owner, 1);
		CListGalleryView.getAction(adapter.owner).paramId = this.item.id;
		CListGalleryView.setBusy(adapter.owner, true);

		// A new dialog is made for each tap and stored on the owner before the setters below read
		// it back.
		CListGalleryView.setProgressDialog(adapter.owner, new ProgressDialog(view.getContext()));
		CListGalleryView.getProgressDialog(adapter.owner).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(adapter.owner).setMessage(view.getContext().getString(R.string.msg_loading));
		CListGalleryView.getProgressDialog(adapter.owner).setCancelable(true);
		CListGalleryView.getProgressDialog(adapter.owner).setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(adapter.owner).show();

		(new Thread(CListGalleryView.getLoader(adapter.owner))).start();
	}
}
