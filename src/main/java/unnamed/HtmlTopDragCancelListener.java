package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the top-grip exit dialog: sets RESULT_CANCELED (0) and stays on the page.
 */
final class HtmlTopDragCancelListener implements DialogInterface.OnClickListener {
	private HtmlTopDragTouchListener owner;

	HtmlTopDragCancelListener(HtmlTopDragTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
