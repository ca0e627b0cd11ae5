package unnamed;

import cn.ralrotra.client2303201.view.CListView;

public final class CListRefreshCallback implements ActionCallback {
	private CListView listView;

	public CListRefreshCallback(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onAction() {
		// Passes the current getResult(...) back to getActivity(...). Nothing is reloaded here.
		CListView.getActivity(this.listView).showResult(CListView.getResult(this.listView));
	}
}
