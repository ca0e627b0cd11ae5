package cn.ralrotra.client2303201;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

/**
 * A dialog with the one image whose URL came as SourceID; a tap opens it in the full viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		image.setOnClickListener(new ImageViewDialogClickListener(this));
		setContentView(image);
		new ImageLoader().loadImage(this, AppUtils.buildImageUrl(this, this.sourceId, 0, 0), image,
				getResources().getDrawable(R.drawable.more_item), 0, 0, null, 0);
	}
}
