/*
 * Inflates the gallery layout into this container, exposes its MyGallery widget and holds the
 * direction flag that GalleryAutoScrollRunnable reads and flips.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;
import cn.ralrotra.client2303201.component.MyGallery;

public final class GalleryView extends LinearLayout
{
	public MyGallery gallery;
	private RelativeLayout placeholder;
	/**
	 * Starts true, so the first auto-scroll step goes backward.
	 */
	boolean scrollingBack = true;

	public GalleryView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		inflate(context, R.layout.gallery_layout, this);

		this.gallery = ((MyGallery)findViewById(R.id.gallery_view));
		this.placeholder = ((RelativeLayout)findViewById(R.id.placeholder_for_dots));
		// GONE hides the dots placeholder and also frees the space it would take.
		this.placeholder.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
	}
}
