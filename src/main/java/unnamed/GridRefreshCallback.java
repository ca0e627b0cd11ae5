/*
 * When the action completes, pushes the grid view's current item list into its adapter so the grid
 * shows the latest items.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListGridView;

public final class GridRefreshCallback implements ActionCallback {
	private CListGridView listView;
	
	public GridRefreshCallback(CListGridView gridView) {
		listView = gridView;
	}
	
	@Override
	public final void onAction() {
		CListGridView.getGridAdapter(listView).setItems(CListGridView.getItems(listView));
	}
}
