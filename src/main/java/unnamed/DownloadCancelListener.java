package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Declines a download offered by a web page: only the dialog closes.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
