package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of a gallery list's text tabs.
 */
final class GalleryTextViewHolder {
	TextView textView;
	ImageView iconView;

	GalleryTextViewHolder(GalleryTextAdapter adapter) {
	}
}
