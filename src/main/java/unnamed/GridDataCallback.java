/*
 * Callback that, when triggered, hands the grid view's current result to the showResult method of
 * the grid view's activity.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListGridImgTxtView;

public final class GridDataCallback implements ActionCallback {

	private CListGridImgTxtView gridView;

	public GridDataCallback(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}
	/**
	 * Pass the grid view's result to its listener.
	 */
	@Override
	public final void onAction() {
		CListGridImgTxtView.getActivity(gridView).showResult(CListGridImgTxtView.getResult(gridView));
	}
}
