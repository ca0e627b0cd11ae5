package unnamed;

import cn.ralrotra.client2303201.view.CListView;

public final class CListLoadMoreCallback implements ReloadCallback {
	private CListView listView;

	public CListLoadMoreCallback(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onReload() {
		// Runs on the caller's thread with h(...). No thread is started.
		CListView.a(this.listView, CListView.h(this.listView));
	}
}
