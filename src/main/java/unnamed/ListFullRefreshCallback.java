/*
 * When the action completes, only hides the full list view's progress indicator; the item list is
 * left as it is.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListFullView;

public final class ListFullRefreshCallback implements ActionCallback {
	private CListFullView listView;
	
	public ListFullRefreshCallback(CListFullView listFullView) {
		listView = listFullView;
	}
	
	@Override
	public final void onAction() {
		CListFullView.hideProgress(listView);
	}
}
