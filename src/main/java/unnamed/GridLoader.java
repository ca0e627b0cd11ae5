package unnamed;

import cn.ralrotra.client2303201.view.CListGridView;

/**
 * Runs the fetch on its own thread. A successful response reaches the view through a task posted
 * to the view's handler.
 */
public final class GridLoader implements Runnable {
	final CListGridView gridView;

	public GridLoader(CListGridView gridView) {
		this.gridView = gridView;
	}
	/**
	 * Load the current page in the background and post the outcome
	 * to the view's handler.
	 */
	public final void run() {
		CListGridView.setLoading(gridView, true);
		try {
			CListGridView.setResult(gridView, AppUtils.loadList(CListGridView.getActivity(gridView), CListGridView.getAction(gridView), "", CListGridView.getPage(gridView), 0, CListGridView.isFirstLoad(gridView)));
			// Reached only when loadList returned, so a load that throws leaves the first-load flag
			// as it was for the next attempt.
			CListGridView.setFirstLoad(gridView, false);
			if ( !CListGridView.getResult(gridView).status.success ) {
				ActionResponse r = CListGridView.getResult(gridView).status;
				String tips = CListGridView.getResult(gridView).status.message;
				CListGridView.getHandler(gridView).post(new ShowResultTask(this, r, tips));
			}
			else {
				CListGridView.showResults(gridView);
			}
		}
		catch ( Exception e ) {
			// On any exception the dialog is closed and loading cleared before the error dialog
			// offers a retry.
			CListGridView.getProgressDialog(gridView).dismiss();
			CListGridView.setLoading(gridView, false);
			CListGridView.getHandler(gridView).post(new ErrorDialogTask(this, e));
		}
	}
}
