package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images from URLs in image views: the placeholder at once, the downloaded bitmap when it
 * arrives, if the view still shows that URL. Bitmaps are kept in memory by URL.
 */
public final class ImageLoader {
	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	// One pool of download threads for the whole app; every screen has its own loader.
	private static final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * placeholder is a Drawable, a Bitmap or null; the sizes, listener and flags are not used by
	 * any caller.
	 */
	public void loadImage(Context context, String url, ImageView view, Object placeholder, int width, int height, Object listener, int flags) {
		if (view == null) {
			return;
		}
		view.setTag(url);
		Bitmap cached;
		synchronized (this.bitmaps) {
			cached = this.bitmaps.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder instanceof Drawable) {
			view.setImageDrawable((Drawable) placeholder);
		} else if (placeholder instanceof Bitmap) {
			view.setImageBitmap((Bitmap) placeholder);
		}
		if (url == null || url.equals("")) {
			return;
		}
		executor.execute(new Download(this, context, url, view));
	}

	/**
	 * Downloads one image off the UI thread and posts it to its view.
	 */
	private static final class Download implements Runnable {
		private final ImageLoader loader;
		private final Context context;
		private final String url;
		private final ImageView view;
		private Bitmap bitmap;

		Download(ImageLoader loader, Context context, String url, ImageView view) {
			this.loader = loader;
			this.context = context;
			this.url = url;
			this.view = view;
		}

		@Override
		public void run() {
			if (this.bitmap != null) {
				// Back on the UI thread: a view since reused for another URL is left alone.
				if (this.url.equals(this.view.getTag())) {
					this.view.setImageBitmap(this.bitmap);
				}
				return;
			}
			try {
				this.bitmap = HttpHelper.downloadBitmap(this.context, this.url);
			} catch (Exception e) {
				AppLog.log("ImageLoader", this.url + ": " + e.getMessage());
			}
			if (this.bitmap != null) {
				synchronized (this.loader.bitmaps) {
					this.loader.bitmaps.put(this.url, this.bitmap);
				}
				this.loader.handler.post(this);
			}
		}
	}
}
