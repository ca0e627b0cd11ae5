package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ModuleListAdapter row, kept as the row's tag.
 */
final class ModuleItemHolder {
	TextView title;
	ImageView image;
	TextView time;
	TextView summary;
	View divider;

	ModuleItemHolder(ModuleListAdapter adapter, byte unused) {
	}
}
