/*
 * Feeds the main menu with one row per ActionItem, except that the final position always shows a
 * fixed more entry that opens the extended option list. Rows are recycled through an
 * ItemViewHolder kept in the view tag, icons load through the activity's image loader, and each
 * normal row gets a click listener bound to its item.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.main;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	Context context;
	final main activity;
	
	public ItemListAdapter(main activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions, so they change whenever the list changes.
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		DisplayMetrics dm;
    	String IconUrl;
    	View view = convertView;
		ActionItem acitem = (ActionItem) this.items.get(position);
		// A convertView without an ItemViewHolder tag is not reused, so only views inflated by
		// this adapter are rebound.
		if (view == null || view.getTag() == null || !(view.getTag() instanceof ItemViewHolder)) {
			holder = new ItemViewHolder(this);
			view = this.inflater.inflate(R.layout.main_menu_item, null);
			holder.icon = (ImageView) view.findViewById(R.id.menu_item_icon);
			holder.title = (TextView) view.findViewById(R.id.menu_item_title);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}
		// The last position is always the more entry, whatever ActionItem sits at that index.
		if (position != this.items.size() - 1) {
			dm = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			IconUrl = acitem.iconUrl;
			// Icon URLs carry a 32x32 size token that is replaced by screen density: at 1.5 a URL
			// containing 32x32 becomes 96x96, and densities not listed fall back to 64x64.
			if (dm.density == 0.75d) {
				IconUrl = IconUrl.replace("32x32", "48x48");
			} else if (dm.density == 1.0d) {
				IconUrl = IconUrl.replace("32x32", "64x64");
			} else if (dm.density == 1.5d) {
				IconUrl = IconUrl.replace("32x32", "96x96");
			} else if (dm.density == 2.0d) {
				IconUrl = IconUrl.replace("32x32", "128x128");
			} else {
				IconUrl = IconUrl.replace("32x32", "64x64");
			}
			this.activity.imageLoader.loadImage(this.context, AppUtils.buildImageUrl(this.context, IconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
			holder.title.setText(acitem.title);
			view.setOnClickListener(new ActionItemClickListener(this, acitem));
		} else {
			holder.icon.setImageResource(R.drawable.ic_menu_more);
			holder.title.setText(this.activity.getResources().getString(R.string.menu_more));
			view.setOnClickListener(new ExtendsClickListener(this));
		}
		return view;
	}

}
