/*
 * Dialog button handler that takes no action of its own when clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.ShareActivity;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
	public ShareDialogClickListener(ShareActivity activity) {
	}

	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
