/*
 * Shows the update check's message in an alert. Download opens the download address with an
 * ACTION_VIEW intent; cancel has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2303201.R;

/**
 * Offers the newer version; its download button opens the download address.
 */
final class UpdateDialogRunnable implements Runnable, DialogInterface.OnClickListener {
	private UpdateCheckRunnable task;
	private String message;
	private String downloadUrl;

	UpdateDialogRunnable(UpdateCheckRunnable task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		// The dialog belongs to the activity reached through the check task's owner's adapter, so
		// run this on that activity's UI thread.
		new AlertDialog.Builder(this.task.owner.adapter.activity).setIcon(R.drawable.icon_alert).setMessage(this.message)
				.setPositiveButton(R.string.btn_download, this).setNegativeButton(R.string.btn_cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Only the positive button is wired to this listener, so which is not checked.
		this.task.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.downloadUrl)));
	}
}
