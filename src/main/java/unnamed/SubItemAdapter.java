package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.view.CListView;

import java.util.ArrayList;

/**
 * The entry rows of a CListView, drawn like commodity rows. b starts as the view's own list.
 */
public final class SubItemAdapter extends BaseAdapter {
	ArrayList b;
	private BaseActivity activity;

	public SubItemAdapter(CListView listView, BaseActivity activity) {
		this.b = CListView.k(listView);
		this.activity = activity;
	}

	public final int getCount() {
		return this.b.size();
	}

	public final Object getItem(int position) {
		return this.b.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ListEntry entry = (ListEntry) this.b.get(position);
		return CommodityAdapter.row(this.activity, entry instanceof EntryFooterItem, entry.title, "", "", entry.imageUrl);
	}
}
