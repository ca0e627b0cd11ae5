/*
 * Loads a banner icon in the background, preferring a cached PNG in app-private storage and
 * otherwise downloading, scaling and caching it. Back on the UI thread it shows the bitmap and
 * makes it clickable, then counts down the activity's icon latch whether or not loading succeeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2303201.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	private Context context;
	private ImageView imageView;
	final main activity;
	ArrayList items;
	
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return decodeIcon((String[]) params);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bit = (Bitmap) result;
		if (bit != null) {
    		this.imageView.setImageBitmap(bit);
    		this.imageView.setOnClickListener(new IconClickListener(this));
    		main.setIconLoaded(this.activity, true);
    	}
    	main.getIconLatch(this.activity).countDown();
	}
	
	public IconLoadTask(main activity, Context context, ImageView imageView, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	/**
	 * The cache name comes from the URL hashed by DensityUtils.hash, so each URL maps to one file;
	 * any exception, including a failed download, makes this return null.
	 */
	private Bitmap decodeIcon(String... params) {
		Bitmap Icon = null;
		try {
			String ConnectUrl = params[0];
			String MD5 = DensityUtils.hash(ConnectUrl);
			String IconFile = "ZHUI_ICONCACHE_" + MD5 + ".png";
			if (this.activity.getFileStreamPath(IconFile).exists()) {
				Icon = BitmapFactory.decodeFile(this.activity.getFileStreamPath(IconFile).getAbsolutePath());
			} else {
				Bitmap bitmap = HttpHelper.downloadBitmap(this.context, ConnectUrl);
				int BitHeight = bitmap.getHeight();
				int BitWidth = bitmap.getWidth();
				// The width is 60% of the display and the height keeps the aspect ratio: a
				// 480-wide display and a 200x100 bitmap give a 288x144 icon.
				int maxWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int maxHeight = (BitHeight * maxWidth) / BitWidth;
				Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
				bitmap.recycle();
				FileOutputStream fos = this.activity.openFileOutput(IconFile, 0);
				resizedBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
				Icon = resizedBitmap;
			} 
		}catch (Exception e) {
			e.printStackTrace();
		}
		return Icon;
	}

}
