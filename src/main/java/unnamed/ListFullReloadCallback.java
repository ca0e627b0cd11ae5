/*
 * Forwards a reload request to the full list view's static reload method with the stored view.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListFullView;

public final class ListFullReloadCallback implements ReloadCallback {
	private CListFullView listView;
	
	public ListFullReloadCallback(CListFullView listFullView) {
		listView = listFullView;
	}
	
	@Override
	public final void onReload() {
		CListFullView.reload(listView);
	}
}
