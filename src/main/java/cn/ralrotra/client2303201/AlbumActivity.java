/*
 * Replaces the inherited container's views with a single AlbumView, passing this activity as both
 * its context and its owner. Static accessors expose the private gallery, title view, adapter and
 * album names for reading and assignment from outside the class.
 */
package cn.ralrotra.client2303201;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

public class AlbumActivity extends BaseActivity {
	private Gallery gallery;
	private TextView titleView;
	private AlbumAdapter adapter;
	private String[] albumNames;

	// Static accessors used by the album view to read and set this activity's state
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
		activity.titleView = titleView;
		return titleView;
	}

	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	public static String[] getAlbumNames(AlbumActivity activity) {
		return activity.albumNames;
	}

	public static String[] setAlbumNames(AlbumActivity activity, String[] albumNames) {
		activity.albumNames = albumNames;
		return albumNames;
	}

	public static TextView getTitleView(AlbumActivity activity) {
		return activity.titleView;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clearing the container first leaves the AlbumView as its only child.
		container.removeAllViews();
		container.addView(new AlbumView(this, this));
	}
}
