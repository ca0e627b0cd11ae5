package unnamed;

import android.content.DialogInterface;

/**
 * Close button of a page's JavaScript alert in a content page.
 */
final class AlertCloseListener implements DialogInterface.OnClickListener {

	AlertCloseListener(FileChooserChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
