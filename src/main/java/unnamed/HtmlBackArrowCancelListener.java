package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the back-arrow exit dialog: sets RESULT_CANCELED (0) and stays on the page.
 */
final class HtmlBackArrowCancelListener implements DialogInterface.OnClickListener {
	private HtmlBackArrowListener owner;

	HtmlBackArrowCancelListener(HtmlBackArrowListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
