package unnamed;

import android.content.DialogInterface;

/**
 * Cancel in the pay-query dialog: closes it; the pay screen stays.
 */
final class PayQueryCancelListener implements DialogInterface.OnClickListener {
	PayQueryCancelListener(PayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
