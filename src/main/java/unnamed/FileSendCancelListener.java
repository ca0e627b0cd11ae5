package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the send-file dialog: stays in the browser. The row's listener is accepted but not
 * used.
 */
final class FileSendCancelListener implements DialogInterface.OnClickListener {

	FileSendCancelListener(FileItemClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
