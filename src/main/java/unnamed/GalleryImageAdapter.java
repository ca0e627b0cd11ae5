/*
 * Feeds a gallery with one ImageView per ListEntry in the list taken from the owning
 * CListGalleryView. Each cell is sized to the gallery's item width and height, and a thumbnail of
 * that size is requested through the activity's image loader. A tap on a cell goes to
 * GalleryImageClickListener, which starts a new load for that entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	final CListGalleryView owner;
	/**
	 * Taken from the owner once, at construction; getCount and getView read it directly.
	 */
	ArrayList items;
	private BaseActivity activity;

	public GalleryImageAdapter(CListGalleryView owner, BaseActivity activity) {
		this.owner = owner;
		this.items = CListGalleryView.getItems(owner);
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

		ImageView imageView;
		if ( convertView == null ) {
			item = (ListEntry)items.get(position);
				// With no recycled view, a null entry yields null instead of a cell.
				if ( item == null )
					return null;
			imageView = new ImageView(activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(owner), CListGalleryView.getItemHeight(owner)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (ImageView)convertView;
		}

		// Read again because item is set above only when no view was recycled. A null item
		// leaves the recycled cell as it is.
		item = (ListEntry)items.get(position);
		if ( item == null )
			return imageView;

		final String loadUrl = item.imageUrl;
		// The width and height passed to buildImageUrl match the cell's layout params, so the
		// requested thumbnail fits the cell; the activity's default image is handed to the loader
		// as well.
		activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, loadUrl, CListGalleryView.getItemWidth(owner), CListGalleryView.getItemHeight(owner)), imageView, activity.defaultImage, 0, 0, null, 0);
		imageView.setClickable(true);
		// A new listener is bound on every call, so a recycled cell's click goes to the entry it
		// now shows.
		imageView.setOnClickListener(new GalleryImageClickListener(this, item));
		return imageView;
	}
}
