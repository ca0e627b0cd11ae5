/*
 * Merges the last loaded page into the full list view on the UI thread. A refresh clears both the
 * item list and the entry list; otherwise the trailing load-more placeholder is removed from
 * either list. The loaded items are appended, or the extraItems when there are no items. A new
 * placeholder is added while more pages remain. The adapter is rebuilt on page 1 and updated in
 * place on later pages. Last, it hides progress and clears the loading flag that ListFullLoadTask
 * set.
 */
package unnamed;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListFullView;

import java.util.Iterator;

public final class ListFullUpdateTask implements Runnable {
	private CListFullView listView;
	
	public ListFullUpdateTask(CListFullView listFullView) {
		listView = listFullView;
	}
	
	@Override
	public final void run() {
		if (CListFullView.isRefreshing(listView)) {
			CListFullView.getItems(listView).clear();
			CListFullView.getEntries(listView).clear();
		} else {
			// drop the trailing "load more" row before appending the next page
			if (CListFullView.getItems(listView).size() > 0
					&& (CListFullView.getItems(listView).get(CListFullView.getItems(listView).size() - 1) instanceof ListFullMoreItem)) {
				CListFullView.getItems(listView).remove(CListFullView.getItems(listView).size() - 1);
				// When the page count is 1, the adapter is pointed at the shortened list and told
				// to redraw right away.
				if (CListFullView.getPageCount(listView) == 1) {
					ListFullAdapter adapter = (ListFullAdapter) CListFullView.getListView(listView).getAdapter();
					adapter.items = CListFullView.getItems(listView);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListFullView.getEntries(listView).size() > 0 && CListFullView.getEntries(listView).get(CListFullView.getEntries(listView).size() - 1) instanceof ListFullMoreEntry) {
				CListFullView.getEntries(listView).remove(CListFullView.getEntries(listView).size() - 1);
				if (CListFullView.getPageCount(listView) == 1) {
					ListFullEntryAdapter adapter = (ListFullEntryAdapter) CListFullView.getListView(listView).getAdapter();
					adapter.items = CListFullView.getEntries(listView);
					adapter.notifyDataSetChanged();
				}
			}
		}
		
		// Items take priority and extraItems are used only when items is empty; when both are
		// empty, only the placeholder removal above takes effect.
		if (CListFullView.getData(listView).items.size() > 0) {
			Iterator it = CListFullView.getData(listView).items.iterator();
			
			while (it.hasNext()) {
				CommodityItem item = (CommodityItem) it.next();
				CListFullView.getItems(listView).add(item);
			}
			// With pageCount 5, page 2 adds a placeholder and page 5 adds none.
			if (CListFullView.getData(listView).paging.pageCount > CListFullView.getPage(listView)) {
				CListFullView.getItems(listView).add(new ListFullMoreItem(CListFullView.getActivity(listView).getString(
						R.string.action_load)));
			}
			// Later pages update the existing adapter in place; any exception, such as a failed
			// cast, is ignored and leaves the display as it was.
			if (CListFullView.getPage(listView) > 1) {
				try {
					ListFullAdapter adapter = (ListFullAdapter) CListFullView.getListView(listView).getAdapter();
					adapter.items = CListFullView.getItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {

				}
			} else {
				CListFullView.getListView(listView).setAdapter(new ListFullAdapter(listView, CListFullView.getActivity(listView)));
			}
		} else if (CListFullView.getData(listView).extraItems.size() > 0) {
			Iterator it = CListFullView.getData(listView).extraItems.iterator();

			while (it.hasNext()) {
				ListEntry entry = (ListEntry) it.next();
				CListFullView.getEntries(listView).add(entry);
			}
			if (CListFullView.getData(listView).paging.pageCount > CListFullView.getPage(listView)) {
				CListFullView.getEntries(listView).add(new ListFullMoreEntry(CListFullView.getActivity(listView).getString(
						R.string.action_load)));
			}
			if (CListFullView.getPage(listView) > 1) {
				try {
					ListFullEntryAdapter adapter = (ListFullEntryAdapter) CListFullView.getListView(listView).getAdapter();
					adapter.items = CListFullView.getEntries(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {

				}
			} else {
				CListFullView.getListView(listView).setAdapter(new ListFullEntryAdapter(listView, CListFullView.getActivity(listView)));
			}
		}
		// Loading is cleared last, so the scroll listener does not start the next page before this
		// page is merged.
		CListFullView.hideProgress(listView);
		CListFullView.setLoading(listView, false);
	}
}
