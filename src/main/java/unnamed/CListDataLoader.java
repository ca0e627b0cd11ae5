package unnamed;

import cn.ralrotra.client2303201.view.CListView;

public final class CListDataLoader implements Runnable {
	final CListView listView;

	public CListDataLoader(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// Set before the request. It is cleared by CListDataUpdater after the data is merged, or
		// below on exception.
		CListView.b(this.listView, true);

		try {
			CListView.c(this.listView, false);
			CListView.a(this.listView, AppUtils.loadList(CListView.h(this.listView), CListView.m(this.listView), "", CListView.b(this.listView), 50, CListView.n(this.listView)));
			// A false a.a posts the response and its message b rather than updating the list from
			// this worker thread.
			if (!CListView.g(this.listView).status.success) {
				ActionResponse response = CListView.g(this.listView).status;
				String message = CListView.g(this.listView).status.message;
				CListView.o(this.listView).post(new CListLoadResultPoster(this, response, message));
			} else {
				CListView.p(this.listView);
			}
		} catch (Exception e) {
			CListView.b(this.listView, false);
			// On exception the flag is cleared first, so the retry dialog can start a new load.
			CListView.o(this.listView).post(new CListErrorDialog(this, e));
		}

	}
}
