/*
 * Provides endless paging for the grid: when the last row comes into view, it moves to the next
 * page, shows the progress dialog and starts the loader on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2303201.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridView listView;
	
	public GridScrollListener(CListGridView gridView) {
		listView = gridView;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// reached the bottom of the grid: load the next page
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListGridView.getLastVisibleIndex(listView)) {
			// Recording the index makes repeated scroll callbacks at the same bottom position
			// trigger only once; with first=10, visible=5 and total=15 it fires once, then again
			// only after the first index changes.
			CListGridView.setLastVisibleIndex(listView, firstVisibleItem);
			if (CListGridView.getPage(listView) < CListGridView.getPageCount(listView) && !CListGridView.isLoading(listView)) {
				CListGridView.setRefreshing(listView, false);
				CListGridView.nextPage(listView);
				CListGridView.getProgressDialog(listView).show();
				new Thread(CListGridView.getLoader(listView)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
