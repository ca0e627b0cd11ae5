package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.ContentShowView;

/**
 * Builds the page that failed again, on a new thread, with the progress dialog showing.
 */
final class LoadRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;

	LoadRetryListener(LoadErrorDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ContentShowView.getProgressDialog(owner.owner.contentView).show();
		new Thread(owner.owner.contentView.loadRunnable).start();
	}
}
