package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.AlbumActivity;
import cn.ralrotra.client2303201.R;

/**
 * The album screen: the album's photos in a gallery and, above it, the name of the one selected.
 * The album is the server list of the activity's action (action type 12), a photo a row.
 */
public final class AlbumView extends LinearLayout implements AdapterView.OnItemSelectedListener {
	private AlbumActivity activity;

	public AlbumView(Context context, AlbumActivity activity) {
		super(context);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.album_view, this, true);
		AlbumActivity.setTitleView(activity, (TextView) findViewById(R.id.album_title));
		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.album_gallery)).setOnItemSelectedListener(this);
		ActionItem album = activity.action;
		if (album != null) {
			activity.setHeaderTitle(album.title, null);
			new Loader(activity).execute(album);
		}
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		AlbumActivity.getTitleView(this.activity).setText(AlbumActivity.getAlbumNames(this.activity)[position]);
	}

	public void onNothingSelected(AdapterView parent) {
	}

	/**
	 * Loads the album's list, then fills the names, the gallery and the first name; or shows the
	 * server's message in the title.
	 */
	private static final class Loader extends AsyncTask {
		private AlbumActivity activity;

		Loader(AlbumActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			try {
				return AppUtils.loadList(this.activity, (ActionItem) params[0], "", 1, 0, true);
			} catch (Exception e) {
				ListInfo failed = new ListInfo();
				failed.status.message = String.valueOf(e.getMessage());
				return failed;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			ListInfo album = (ListInfo) result;
			if (!album.status.success) {
				AlbumActivity.getTitleView(this.activity).setText(this.activity.getString(R.string.toast_load_failed) + ": " + album.status.message);
				return;
			}
			String[] names = new String[album.items.size()];
			String[] urls = new String[names.length];
			for (int i = 0; i < names.length; i++) {
				names[i] = album.items.get(i).title;
				urls[i] = album.items.get(i).imageUrl;
			}
			AlbumActivity.setAlbumNames(this.activity, names);
			AlbumActivity.getGallery(this.activity).setAdapter(AlbumActivity.setAdapter(this.activity, new AlbumAdapter(this.activity, urls)));
			if (names.length > 0) {
				AlbumActivity.getTitleView(this.activity).setText(names[0]);
			}
		}
	}
}
