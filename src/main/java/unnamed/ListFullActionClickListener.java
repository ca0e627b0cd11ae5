/*
 * Runs a row's single visible action when its button is pressed; for action code 0x192, or for a
 * kind-1 action of type 4, it then removes the row's item from the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListFullView;

final class ListFullActionClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private ActionItem item;
	private CommodityItem item2;
	
	ListFullActionClickListener(ListFullAdapter listFullAdapter, ActionItem actionItem, CommodityItem commodityItem) {
		adapter = listFullAdapter;
		item = actionItem;
		item2 = commodityItem;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.startAction(adapter.activity, item, null);
		// these actions remove the row from the list
		if (item.code == 0x192) {
			CListFullView.getItems(adapter.listView).remove(item2);
			// A fresh adapter built over the view's item list redraws the list without the removed
			// row.
			CListFullView.getListView(adapter.listView).setAdapter(new ListFullAdapter(adapter.listView, adapter.activity));
		} else if (item.kind == 1 && item.actionType == 4) {
			CListFullView.getItems(adapter.listView).remove(item2);
			CListFullView.getListView(adapter.listView).setAdapter(new ListFullAdapter(adapter.listView, adapter.activity));
		}
	}
}
