package unnamed;

import cn.ralrotra.client2303201.view.CListView;

public final class CListRefreshCallback implements ActionCallback {
	private CListView listView;

	public CListRefreshCallback(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onAction() {
		// Passes the current g(...) back to h(...). Nothing is reloaded here.
		CListView.h(this.listView).showResult(CListView.g(this.listView));
	}
}
