/*
 * Provides endless paging for the full list: when scrolling reaches the bottom, it turns the last
 * visible row into a loading indicator, moves to the next page and starts the load task on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListFullView;

public final class ListFullScrollListener implements AbsListView.OnScrollListener {
	private CListFullView listView;
	
	public ListFullScrollListener(CListFullView listFullView) {
		listView = listFullView;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// reached the bottom of the list: load the next page
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListFullView.getLastVisibleIndex(listView)) {
			// The first condition skips lists that fit on screen; with total=21, first=15 and
			// visible=6 the sum hits 21 and this fires. Storing 15 stops later callbacks at the
			// same position from firing again.
			CListFullView.setLastVisibleIndex(listView, firstVisibleItem);
			if (CListFullView.getPage(listView) < CListFullView.getPageCount(listView) && !CListFullView.isLoading(listView)) {
				// The last visible child is the bottom row; its title and summary are hidden and
				// its item_more view is shown while the next page loads.
				View v = view.getChildAt(visibleItemCount - 1);
				CListFullView.setRefreshing(listView, false);
				v.findViewById(R.id.item_title).setVisibility(View.GONE);
				v.findViewById(R.id.item_summary).setVisibility(View.GONE);
				v.findViewById(R.id.item_more).setVisibility(View.VISIBLE);
				CListFullView.nextPage(listView);
				new Thread(CListFullView.getLoadTask(listView)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
