/*
 * Caches a share row's icon and label views so ShareListAdapter skips repeated findViewById calls.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.ShareActivity;

final public class ShareViewHolder {
	ImageView iconView;
	TextView labelView;

	ShareViewHolder(ShareActivity activity) {
	}
}
