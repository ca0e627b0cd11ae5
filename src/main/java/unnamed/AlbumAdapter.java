/*
 * Feeds a Gallery from an array of image URLs: count, item and id all come from the array index.
 * Each cell is a full-size ImageView filled by the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2303201.AlbumActivity;

/**
 * The photos of an album, by URL, for the album's gallery.
 */
public final class AlbumAdapter extends BaseAdapter {
	private AlbumActivity activity;
	private String[] urls;

	public AlbumAdapter(AlbumActivity activity, String[] urls) {
		this.activity = activity;
		this.urls = urls;
	}

	public int getCount() {
		return this.urls.length;
	}

	public Object getItem(int position) {
		return this.urls[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; otherwise a new one is made.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this.activity);
		image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// A size of 0, 0 adds no w and h parameters, so the full image is asked for, and the
		// default image covers the cell until it loads.
		this.activity.imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, this.urls[position], 0, 0), image,
				this.activity.defaultImage, 0, 0, null, 0);
		return image;
	}
}
