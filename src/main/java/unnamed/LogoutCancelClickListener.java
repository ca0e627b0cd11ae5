package unnamed;

import android.content.DialogInterface;

/**
 * The logout dialog's cancel button: closes the dialog and stays logged in.
 */
final class LogoutCancelClickListener implements DialogInterface.OnClickListener {

	LogoutCancelClickListener(LoginPromptClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
