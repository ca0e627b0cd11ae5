/*
 * Binds full-list entries to rows, leaving only the title and thumbnail visible in each. The
 * 'more' entry gets a fixed icon. Other entries load their image through the activity's shared
 * loader, with the activity's default image shown as the placeholder.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListFullView;

import java.util.ArrayList;

/**
 * The entry rows of a full list: thumbnail and title in the plain row; the 'more' row shows its
 * icon. items starts as the view's own entry list.
 */
public final class ListFullEntryAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;

	ListFullEntryAdapter(CListFullView listView, BaseActivity activity) {
		this.items = CListFullView.getEntries(listView);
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
		// convertView is not used, so every call inflates a new row and hides the same four parts
		// again.
		View view = LayoutInflater.from(this.activity).inflate(R.layout.list_full_item_1, null);
		view.findViewById(R.id.item_pic).setVisibility(View.GONE);
		view.findViewById(R.id.item_summary).setVisibility(View.GONE);
		view.findViewById(R.id.item_footer).setVisibility(View.GONE);
		view.findViewById(R.id.item_action).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.item_title)).setText(Html.fromHtml(entry.title));
		ImageView thumb = (ImageView) view.findViewById(R.id.item_thumb);
		// A more entry sets only its title, so it shows the fixed icon instead of a loaded image.
		if (entry instanceof ListFullMoreEntry) {
			thumb.setImageResource(R.drawable.more_item);
		} else {
			// Sizes of 0 go to both the URL builder and the loader, and the loader does not use
			// its sizes.
			this.activity.imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, entry.imageUrl, 0, 0), thumb, this.activity.defaultImage, 0, 0, null, 0);
		}
		return view;
	}
}
