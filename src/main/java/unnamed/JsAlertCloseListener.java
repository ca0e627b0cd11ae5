package unnamed;

import android.content.DialogInterface;

/**
 * Close button of a page's JavaScript alert in HTML mode.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {

	JsAlertCloseListener(HtmlChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
