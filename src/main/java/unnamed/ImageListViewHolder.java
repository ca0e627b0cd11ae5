package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one button of the image viewer's bottom bar.
 */
final class ImageListViewHolder {
	ImageView icon;
	TextView label;

	ImageListViewHolder(ImageListAdapter adapter) {
	}
}
