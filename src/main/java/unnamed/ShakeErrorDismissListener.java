package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shake error dialog; the next shake asks again.
 */
public final class ShakeErrorDismissListener implements DialogInterface.OnClickListener {

	public ShakeErrorDismissListener(ShakeErrorDialogTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
