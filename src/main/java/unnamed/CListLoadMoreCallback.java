package unnamed;

import cn.ralrotra.client2303201.view.CListView;

public final class CListLoadMoreCallback implements ReloadCallback {
	private CListView listView;

	public CListLoadMoreCallback(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onReload() {
		// Runs on the caller's thread with getActivity(...). No thread is started.
		CListView.reload(this.listView, CListView.getActivity(this.listView));
	}
}
