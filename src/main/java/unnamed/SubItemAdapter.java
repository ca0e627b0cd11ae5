/*
 * Turns a CListView's entries into rows built by CommodityAdapter.row. Each row gets the entry's
 * title and image address, with empty second and third texts. Whether the entry is an
 * EntryFooterItem is passed as row's flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.view.CListView;

import java.util.ArrayList;

/**
 * The entry rows of a CListView, drawn like commodity rows. The rows start as the view's own
 * list.
 */
public final class SubItemAdapter extends BaseAdapter {
	/**
	 * Package-visible so other code in the package can reach the rows.
	 */
	ArrayList items;
	private BaseActivity activity;

	public SubItemAdapter(CListView listView, BaseActivity activity) {
		this.items = CListView.getEntries(listView);
		this.activity = activity;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ListEntry entry = (ListEntry) this.items.get(position);
		// No recycling: every call builds a fresh row, and an item that is not a ListEntry fails
		// the cast.
		return CommodityAdapter.row(this.activity, entry instanceof EntryFooterItem, entry.title, "", "", entry.imageUrl);
	}
}
