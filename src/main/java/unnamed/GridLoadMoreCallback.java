/*
 * Reload callback bound to one CListGridImgTxtView; each onReload call delegates to that view's
 * static refresh method.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListGridImgTxtView;

public final class GridLoadMoreCallback implements ReloadCallback {
	private CListGridImgTxtView gridView;

	public GridLoadMoreCallback(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}
	/**
	 * Tell the grid view to refresh.
	 */
	@Override
	public final void onReload() {
		CListGridImgTxtView.refresh(gridView);
	}
}
