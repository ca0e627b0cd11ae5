/*
 * Retry callback that does the same as the reload callback: it calls the full list view's reload
 * with the stored view.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListFullView;

public final class ListFullRetryCallback implements ReloadCallback {
	private CListFullView listView;
	
	public ListFullRetryCallback(CListFullView listFullView) {
		listView = listFullView;
	}
	
	@Override
	public final void onReload() {
		CListFullView.reload(listView);
	}
}
