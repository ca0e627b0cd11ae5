/*
 * Background job that fetches one page of list data into the list view's result and then sends the
 * outcome through the view's handler. A result with a failed status goes to CListLoadResultPoster,
 * a successful one goes to postUpdate(...), and any exception goes to CListErrorDialog.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListView;

public final class CListDataLoader implements Runnable {
	final CListView listView;

	public CListDataLoader(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		CListView.setLoading(this.listView, true);

		try {
			CListView.setFirstLoad(this.listView, false);
			// Requests page getPage(...) with 50 items per page and an empty third argument. The
			// branches below read the stored result back through getResult(...).
			CListView.setResult(this.listView, AppUtils.loadList(CListView.getActivity(this.listView), CListView.getAction(this.listView), "", CListView.getPage(this.listView), 50, CListView.isFirstLoad(this.listView)));
			// A false status.success posts the response and its message rather than updating the list from
			// this worker thread.
			if (!CListView.getResult(this.listView).status.success) {
				ActionResponse response = CListView.getResult(this.listView).status;
				String message = CListView.getResult(this.listView).status.message;
				CListView.getHandler(this.listView).post(new CListLoadResultPoster(this, response, message));
			} else {
				CListView.postUpdate(this.listView);
			}
		} catch (Exception e) {
			// In this method only the exception path clears the loading flag.
			CListView.setLoading(this.listView, false);
			CListView.getHandler(this.listView).post(new CListErrorDialog(this, e));
		}

	}
}
