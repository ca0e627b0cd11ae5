package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ModuleImageAdapter tile, kept as the tile's tag.
 */
final class ModuleImageHolder {
	ImageView image;
	TextView title;

	ModuleImageHolder(ModuleImageAdapter adapter, byte unused) {
	}
}
