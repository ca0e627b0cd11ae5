/*
 * Handles a tap on a photo cell by reloading the grid for that entry. It goes back to page 1, sets
 * the entry's id as the action's paramId, flags refreshing, shows the progress dialog and starts
 * the loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListGridView;

final class PhotoItemClickListener implements View.OnClickListener {
	private PhotoGridAdapter adapter;
	private ListEntry item;
	PhotoItemClickListener(PhotoGridAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View view) {
		CListGridView.setPage(adapter.owner, 1);
		CListGridView.getAction(adapter.owner).paramId = item.id;
		CListGridView.setRefreshing(adapter.owner, true);
		CListGridView.getProgressDialog(adapter.owner).show();

		(new Thread(CListGridView.getLoader(adapter.owner))).start();
	}
}
