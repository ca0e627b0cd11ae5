package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.ContentShowView;

/**
 * Closing the load error dialog ends the detail screen, as for the other detail pages.
 */
final class LoadErrorCloseListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;

	LoadErrorCloseListener(LoadErrorDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ContentShowView.getHostActivity(owner.owner.contentView).finish();
	}
}
