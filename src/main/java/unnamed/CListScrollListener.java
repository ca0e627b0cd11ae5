/*
 * Starts paging when the user scrolls to the end of the list. It turns the visible last row into a
 * loading indicator, advances the page with nextPage(...) and runs getLoader(...) on a new thread
 * after setRefreshing(..., false).
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListView;

public final class CListScrollListener implements AbsListView.OnScrollListener {
	private CListView listView;

	public CListScrollListener(CListView listView) {
		this.listView = listView;
	}

	// When the last item becomes visible, switch the footer into its loading state and fetch the next page.
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Skips lists whose rows all fit on screen.
		if (visibleItemCount < totalItemCount) {
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				// Stops repeated scroll events at the same position from starting another load.
				// With 20 rows and 8 visible from index 12, the first event fires, and later
				// events with first index 12 do nothing.
				if (firstVisibleItem != CListView.getLastVisibleIndex(this.listView)) {
					CListView.setLastVisibleIndex(this.listView, firstVisibleItem);
					// Paging stops once getPage(...) reaches getPageCount(...), and a true isLoading(...) also blocks it.
					if (CListView.getPage(this.listView) < CListView.getPageCount(this.listView)) {
						if (!CListView.isLoading(this.listView)) {
							// The last visible child is the row whose price views are hidden and
							// whose footer content is shown below.
							View footer = view.getChildAt(visibleItemCount - 1);

							CListView.setRefreshing(this.listView, false);
							footer.findViewById(R.id.productPrice).setVisibility(View.GONE);
							footer.findViewById(R.id.productOriginalPrice).setVisibility(View.GONE);
							footer.findViewById(R.id.productOriginalPriceStruckOut).setVisibility(View.GONE);
							footer.findViewById(R.id.list_footer_content).setVisibility(View.VISIBLE);
							// The page advances before the loader starts, so the loader requests
							// the new page number.
							CListView.nextPage(this.listView);
							(new Thread(CListView.getLoader(this.listView))).start();
						}
					}
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
