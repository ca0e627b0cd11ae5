package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Downloads a module page's background image and sets it behind the page; a failed download
 * leaves the background as it is.
 */
public final class BackgroundImageTask extends AsyncTask {
	private Activity activity;
	private View view;
	private Object url;

	public BackgroundImageTask(Activity activity, View view, Object url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	public final void start(Object[] params) {
		execute(params);
	}

	protected Object doInBackground(Object... params) {
		try {
			return HttpHelper.downloadBitmap(this.activity, AppUtils.buildImageUrl(this.activity, (String) this.url, 0, 0));
		} catch (Exception e) {
			return null;
		}
	}

	protected void onPostExecute(Object bitmap) {
		if (bitmap != null) {
			this.view.setBackground(new BitmapDrawable(this.activity.getResources(), (Bitmap) bitmap));
		}
	}
}
