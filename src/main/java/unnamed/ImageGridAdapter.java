/*
 * Feeds a grid with square image cells for the CommodityItem list taken from the owning
 * CListGridView. Each cell's size comes from the owner's item size, and its image is loaded
 * through the activity's image loader. On later pages GridRefresher swaps items and calls
 * notifyDataSetChanged, which setItems also does in one call. A tap on a cell goes to
 * ImageItemClickListener with that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.component.MyGridImageView;
import cn.ralrotra.client2303201.view.CListGridView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	private CListGridView owner;
	/**
	 * Package-visible so GridRefresher can swap in the owner's list before notifying.
	 */
	ArrayList items;
	BaseActivity activity;

	ImageGridAdapter(CListGridView owner, BaseActivity activity) {
		this.owner = owner;
		this.items = CListGridView.getItems(owner);
		this.activity = activity;
	}

	/**
	 * Shows the given rows.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		CommodityItem item = (CommodityItem)items.get(position);

		MyGridImageView imageView;
		if ( convertView == null ) {
			// With no recycled view, a null item yields null instead of a cell.
			if ( item == null )
				return null;
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(owner), CListGridView.getItemSize(owner)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView)convertView;
		}

		final String loadUrl = item.imageUrl;
		// The item size is passed as both width and height, so the requested image is square like
		// the cell.
		activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, loadUrl, CListGridView.getItemSize(owner), CListGridView.getItemSize(owner)), imageView, activity.defaultImage, 0, 0, null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new ImageItemClickListener(this, item));
		return imageView;
	}
}
