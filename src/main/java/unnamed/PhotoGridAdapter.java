/*
 * Feeds a grid with square image cells for the owning CListGridView's entries, the ListEntry list
 * that GridRefresher fills from a result's extraItems. Each cell is sized by the owner's item size
 * and its image is loaded through the activity's image loader. A tap goes to
 * PhotoItemClickListener, which reloads the grid for that entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.component.MyGridImageView;
import cn.ralrotra.client2303201.view.CListGridView;

import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter {
	final CListGridView owner;
	/**
	 * Package-visible so GridRefresher can swap in the owner's entries before notifying.
	 */
	ArrayList items;
	private BaseActivity activity;

	PhotoGridAdapter(CListGridView owner, BaseActivity activity) {
		this.owner = owner;
		this.items = CListGridView.getEntries(owner);
		this.activity = activity;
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

		ListEntry item = null;

		MyGridImageView imageView;
		if ( convertView == null ) {
			item = (ListEntry)items.get(position);
				// With no recycled view, a null entry yields null instead of a cell.
				if ( item == null )
					return null;
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(owner), CListGridView.getItemSize(owner)));
			imageView.setAdjustViewBounds(false);
			// CENTER shows the image at its own size, centered in the cell, without scaling.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView)convertView;
		}

		// A recycled view skips the branch above, so the entry for this position is fetched here
		// for both paths.
		item = (ListEntry)items.get(position);

		final String loadUrl = item.imageUrl;
		// The thumbnail is requested square, matching the cell.
		activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, loadUrl, CListGridView.getItemSize(owner), CListGridView.getItemSize(owner)), imageView, activity.defaultImage, 0, 0, null, 0);
		imageView.setClickable(true);
		// Rebound on every call so a recycled cell's click goes to the entry it now shows.
		imageView.setOnClickListener(new PhotoItemClickListener(this, item));
		return imageView;
	}
}
