/*
 * Retry-button handler for the error dialog: it shows the view's progress dialog again, then
 * starts the runnable from ModulePageView.getLoadRunnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {

	private ModulePageErrorRunnable owner;

	ModulePageErrorRetryListener(ModulePageErrorRunnable owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int whichButton) {

		ModulePageView.getProgressDialog(this.owner.owner.view).show();
		new Thread(ModulePageView.getLoadRunnable(this.owner.owner.view)).start();
	}
}
