package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of a grid list's text tabs.
 */
final class TextItemViewHolder {
	TextView textView;
	ImageView iconView;

	TextItemViewHolder(TextListAdapter adapter) {
	}
}
