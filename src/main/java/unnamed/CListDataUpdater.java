package unnamed;

import cn.ralrotra.client2303201.view.CListView;

import java.util.Iterator;

/**
 * Merges the latest g(...) page into the commodity list j(...) or the entry list k(...), then
 * rebinds or replaces the list adapter.
 */
public final class CListDataUpdater implements Runnable {
	private CListView listView;

	public CListDataUpdater(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// When i(...) is true, both lists are emptied and the page replaces their content.
		// Otherwise the page is appended.
		if (CListView.i(this.listView)) {
			CListView.j(this.listView).clear();
			CListView.k(this.listView).clear();
		} else {
			// Drop the trailing "load more" footer before appending the next page.
			if (CListView.j(this.listView).size() > 0 && CListView.j(this.listView).get(CListView.j(this.listView).size() - 1) instanceof CommodityFooterItem) {
				CListView.j(this.listView).remove(CListView.j(this.listView).size() - 1);
				// While c(...) is 1, the adapter gets the footer-less list at once, so the removed
				// row disappears before new items are appended.
				if (CListView.c(this.listView) == 1) {
					CommodityAdapter adapter = (CommodityAdapter)CListView.l(this.listView).getAdapter();
					adapter.b = CListView.j(this.listView);
					adapter.notifyDataSetChanged();
				}
			}

			if (CListView.k(this.listView).size() > 0 && CListView.k(this.listView).get(CListView.k(this.listView).size() - 1) instanceof EntryFooterItem) {
				CListView.k(this.listView).remove(CListView.k(this.listView).size() - 1);
				if (CListView.c(this.listView) == 1) {
					SubItemAdapter adapter = (SubItemAdapter)CListView.l(this.listView).getAdapter();
					adapter.b = CListView.k(this.listView);
					adapter.notifyDataSetChanged();
				}
			}
		}

		// Whether either list still holds rows picks between the static a(...) and the instance
		// a(...) for g(...).d.
		if (CListView.j(this.listView).size() > 0 || CListView.k(this.listView).size() > 0) {
			CListView.a(this.listView, CListView.g(this.listView).actions);
		} else {
			this.listView.a(CListView.g(this.listView).actions);
		}

		// Commodities take precedence. Entries are read only when the page has no commodities.
		if (CListView.g(this.listView).items.size() > 0) {
			Iterator commodities = CListView.g(this.listView).items.iterator();

			while(commodities.hasNext()) {
				CommodityItem item = (CommodityItem)commodities.next();
				CListView.j(this.listView).add(item);
			}

			// A footer is added only while g(...).b.b exceeds b(...), e.g. 3 > 2 adds one, but 3 >
			// 3 does not.
			if (CListView.g(this.listView).paging.pageCount > CListView.b(this.listView)) {
				CListView.j(this.listView).add(new CommodityFooterItem(CListView.h(this.listView).getString(2131165306)));
			}

			// When b(...) is above 1, the current adapter is reused and a failed cast is silently
			// ignored. Otherwise a new adapter is installed.
			if (CListView.b(this.listView) > 1) {
				try {
					CommodityAdapter adapter = (CommodityAdapter)CListView.l(this.listView).getAdapter();
					adapter.b = CListView.j(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CommodityAdapter adapter = new CommodityAdapter(this.listView, CListView.h(this.listView));
				CListView.l(this.listView).setAdapter(adapter);
			}
		} else if (CListView.g(this.listView).extraItems.size() > 0) {
			Iterator entries = CListView.g(this.listView).extraItems.iterator();

			while(entries.hasNext()) {
				ListEntry entry = (ListEntry)entries.next();
				CListView.k(this.listView).add(entry);
			}

			if (CListView.g(this.listView).paging.pageCount > CListView.b(this.listView)) {
				CListView.k(this.listView).add(new EntryFooterItem(CListView.h(this.listView).getString(2131165306)));
			}

			if (CListView.b(this.listView) > 1) {
				try {
					SubItemAdapter adapter = (SubItemAdapter)CListView.l(this.listView).getAdapter();
					adapter.b = CListView.k(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				SubItemAdapter adapter = new SubItemAdapter(this.listView, CListView.h(this.listView));
				CListView.l(this.listView).setAdapter(adapter);
			}
		}

		// The flag that CListDataLoader sets is cleared only after both lists have been rebuilt.
		CListView.b(this.listView, false);
		CListView.h(this.listView).showResult(CListView.g(this.listView));
	}
}
