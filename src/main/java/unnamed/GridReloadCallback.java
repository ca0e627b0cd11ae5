/*
 * Forwards a reload request to the grid view's static reload method with the stored view.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListGridView;

public final class GridReloadCallback implements ReloadCallback {
	private CListGridView listView;
	
	public GridReloadCallback(CListGridView gridView) {
		listView = gridView;
	}
	
	@Override
	public final void onReload() {
		CListGridView.reload(listView);
	}
}
