package unnamed;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListView;

import java.util.Iterator;

/**
 * Merges the latest getResult(...) page into the commodity list getCommodities(...) or the entry list getEntries(...), then
 * rebinds or replaces the list adapter.
 */
public final class CListDataUpdater implements Runnable {
	private CListView listView;

	public CListDataUpdater(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// When isRefreshing(...) is true, both lists are emptied and the page replaces their content.
		// Otherwise the page is appended.
		if (CListView.isRefreshing(this.listView)) {
			CListView.getCommodities(this.listView).clear();
			CListView.getEntries(this.listView).clear();
		} else {
			// Drop the trailing "load more" footer before appending the next page.
			if (CListView.getCommodities(this.listView).size() > 0 && CListView.getCommodities(this.listView).get(CListView.getCommodities(this.listView).size() - 1) instanceof CommodityFooterItem) {
				CListView.getCommodities(this.listView).remove(CListView.getCommodities(this.listView).size() - 1);
				// While getPageCount(...) is 1, the adapter gets the footer-less list at once, so the removed
				// row disappears before new items are appended.
				if (CListView.getPageCount(this.listView) == 1) {
					CommodityAdapter adapter = (CommodityAdapter)CListView.getListView(this.listView).getAdapter();
					adapter.items = CListView.getCommodities(this.listView);
					adapter.notifyDataSetChanged();
				}
			}

			if (CListView.getEntries(this.listView).size() > 0 && CListView.getEntries(this.listView).get(CListView.getEntries(this.listView).size() - 1) instanceof EntryFooterItem) {
				CListView.getEntries(this.listView).remove(CListView.getEntries(this.listView).size() - 1);
				if (CListView.getPageCount(this.listView) == 1) {
					SubItemAdapter adapter = (SubItemAdapter)CListView.getListView(this.listView).getAdapter();
					adapter.items = CListView.getEntries(this.listView);
					adapter.notifyDataSetChanged();
				}
			}
		}

		// Whether either list still holds rows picks between keepActions(...) and setActions(...) for
		// getResult(...).actions.
		if (CListView.getCommodities(this.listView).size() > 0 || CListView.getEntries(this.listView).size() > 0) {
			CListView.keepActions(this.listView, CListView.getResult(this.listView).actions);
		} else {
			this.listView.setActions(CListView.getResult(this.listView).actions);
		}

		// Commodities take precedence. Entries are read only when the page has no commodities.
		if (CListView.getResult(this.listView).items.size() > 0) {
			Iterator commodities = CListView.getResult(this.listView).items.iterator();

			while(commodities.hasNext()) {
				CommodityItem item = (CommodityItem)commodities.next();
				CListView.getCommodities(this.listView).add(item);
			}

			// A footer is added only while the page count exceeds getPage(...), e.g. 3 > 2 adds one, but 3 >
			// 3 does not.
			if (CListView.getResult(this.listView).paging.pageCount > CListView.getPage(this.listView)) {
				CListView.getCommodities(this.listView).add(new CommodityFooterItem(CListView.getActivity(this.listView).getString(R.string.list_load_more)));
			}

			// When getPage(...) is above 1, the current adapter is reused and a failed cast is silently
			// ignored. Otherwise a new adapter is installed.
			if (CListView.getPage(this.listView) > 1) {
				try {
					CommodityAdapter adapter = (CommodityAdapter)CListView.getListView(this.listView).getAdapter();
					adapter.items = CListView.getCommodities(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CommodityAdapter adapter = new CommodityAdapter(this.listView, CListView.getActivity(this.listView));
				CListView.getListView(this.listView).setAdapter(adapter);
			}
		} else if (CListView.getResult(this.listView).extraItems.size() > 0) {
			Iterator entries = CListView.getResult(this.listView).extraItems.iterator();

			while(entries.hasNext()) {
				ListEntry entry = (ListEntry)entries.next();
				CListView.getEntries(this.listView).add(entry);
			}

			if (CListView.getResult(this.listView).paging.pageCount > CListView.getPage(this.listView)) {
				CListView.getEntries(this.listView).add(new EntryFooterItem(CListView.getActivity(this.listView).getString(R.string.list_load_more)));
			}

			if (CListView.getPage(this.listView) > 1) {
				try {
					SubItemAdapter adapter = (SubItemAdapter)CListView.getListView(this.listView).getAdapter();
					adapter.items = CListView.getEntries(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				SubItemAdapter adapter = new SubItemAdapter(this.listView, CListView.getActivity(this.listView));
				CListView.getListView(this.listView).setAdapter(adapter);
			}
		}

		// The flag that CListDataLoader sets is cleared only after both lists have been rebuilt.
		CListView.setLoading(this.listView, false);
		CListView.getActivity(this.listView).showResult(CListView.getResult(this.listView));
	}
}
