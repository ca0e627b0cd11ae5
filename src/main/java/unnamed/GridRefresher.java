package unnamed;

import cn.ralrotra.client2303201.view.CListGridView;

/**
 * Update the grid with the loaded result.
 *
 */
public final class GridRefresher implements Runnable {
	private CListGridView gridView;

	public GridRefresher(CListGridView gridView) {
		this.gridView = gridView;
	}
	/**
	 * Prepare the list of results for display in the grid view.
	 */
	public final void run() {
		// Clear the loaded items when a reset is pending.
		if ( CListGridView.needsReset(gridView) ) {
			// Both lists are emptied together, so the size check below sees nothing loaded and
			// replaces the actions instead of passing them to loadActions.
			CListGridView.getItems(gridView).clear();
			CListGridView.getEntries(gridView).clear();
		}

		// Set the actions when nothing is loaded yet, otherwise hand them to loadActions.
		if ( CListGridView.getItems(gridView).size() <= 0 && CListGridView.getEntries(gridView).size() <= 0 )
			gridView.setActions(CListGridView.getResult(gridView).actions);
		else
			CListGridView.loadActions(gridView, CListGridView.getResult(gridView).actions);

		// Update the array with loaded results for display.
		if ( CListGridView.getResult(gridView).items.size() > 0 ) {
			// Results are appended to the view's list, so earlier pages stay in arrival order.
			// Only one branch runs: commodities win over entries.
			for ( CommodityItem item : CListGridView.getResult(gridView).items ) {
				CListGridView.getItems(gridView).add(item);
			}
			// After page 1 the current adapter is kept and pointed at the grown list. Page 1
			// installs a fresh adapter, which reads the list in its constructor.
			if ( CListGridView.getPage(gridView) > 1 ) {
				try {
					ImageGridAdapter adapter = (ImageGridAdapter)CListGridView.getGridView(gridView).getAdapter();
					adapter.items = CListGridView.getItems(gridView);
					adapter.notifyDataSetChanged();
				} catch ( Exception e ) {
				}
			}
			else
				CListGridView.getGridView(gridView).setAdapter(new ImageGridAdapter(gridView, CListGridView.getActivity(gridView)));
		} else if ( CListGridView.getResult(gridView).extraItems.size() > 0 ) {
			for ( ListEntry item : CListGridView.getResult(gridView).extraItems ) {
				CListGridView.getEntries(gridView).add(item);
			}
			if ( CListGridView.getPage(gridView) > 1 ) {
				try {
					PhotoGridAdapter adapter = (PhotoGridAdapter)CListGridView.getGridView(gridView).getAdapter();
					adapter.items = CListGridView.getEntries(gridView);
					adapter.notifyDataSetChanged();
				} catch ( Exception e ) {
				}
			}
			else
				CListGridView.getGridView(gridView).setAdapter(new PhotoGridAdapter(gridView, CListGridView.getActivity(gridView)));
		}

		// Mark loading as finished, pass the result to the activity
		// and hide the progress dialog.
		CListGridView.setLoading(gridView, false);
		CListGridView.getActivity(gridView).showResult(CListGridView.getResult(gridView));
		CListGridView.getProgressDialog(gridView).dismiss();
	}
}
