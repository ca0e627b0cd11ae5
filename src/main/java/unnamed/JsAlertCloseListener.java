package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button of a page's JavaScript alert in HTML mode.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {

	private JsResult result;

	JsAlertCloseListener(HtmlChromeClient client, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Confirming lets the page's script go on.
		this.result.confirm();
		dialog.dismiss();
	}
}
