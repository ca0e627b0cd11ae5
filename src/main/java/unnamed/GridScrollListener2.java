package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2303201.view.CListGridImgTxtView;

/**
 * Loads the next page once the last row is visible in a list longer than the screen. With 20
 * items, first 14 and 6 visible, 14 + 6 = 20 triggers.
 */
public final class GridScrollListener2 implements AbsListView.OnScrollListener {
	private CListGridImgTxtView gridView;

	public GridScrollListener2(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}
	/**
	 * Fetch the next page when appropriate after a scroll.
	 */
	public final void onScroll(AbsListView absListView, int firstVisItem, int visItemCount, int total) {
			// Check whether to load a new page.
			if ( visItemCount < total && (firstVisItem + visItemCount) == total &&
					firstVisItem != CListGridImgTxtView.getLastPosition(gridView) &&
							CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getMaxPage(gridView) && !CListGridImgTxtView.isLoading(gridView)) {
				// Recording the position keeps the same bottom position from starting a second
				// load.
				CListGridImgTxtView.setLastPosition(gridView, firstVisItem);
				CListGridImgTxtView.setLoading(gridView, false);

				CListGridImgTxtView.incrementPage(gridView);

				CListGridImgTxtView.getProgressDialog(gridView).show();

				// Start a thread to fetch the next page.
				(new Thread(CListGridImgTxtView.getLoader(gridView))).start();
			}
	}
	public final void onScrollStateChanged(AbsListView absListView, int i) {}
}
