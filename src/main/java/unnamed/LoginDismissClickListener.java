package unnamed;

import android.content.DialogInterface;

/**
 * The not-logged-in dialog's dismiss button: closes the dialog and stays on the user info screen.
 */
final class LoginDismissClickListener implements DialogInterface.OnClickListener {

	LoginDismissClickListener(LoginPromptClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
