package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the back-button exit dialog: sets RESULT_CANCELED (0) and stays on the page.
 */
final class HtmlBackButtonCancelListener implements DialogInterface.OnClickListener {
	private HtmlBackButtonListener owner;

	HtmlBackButtonCancelListener(HtmlBackButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
