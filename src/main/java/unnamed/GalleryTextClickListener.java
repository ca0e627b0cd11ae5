/*
 * Handles a tap on a gallery text row by storing its ActionItem as the owner's selected item and
 * refreshing the owner so the selection is redrawn.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListGalleryView;

final class GalleryTextClickListener  implements View.OnClickListener {
	private GalleryTextAdapter adapter;
	private ActionItem item;
	GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View view) {
		CListGalleryView.setSelectedItem(adapter.owner, item);
		CListGalleryView.refreshView(adapter.owner);
	}
}
