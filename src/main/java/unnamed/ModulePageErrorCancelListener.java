/*
 * Quit-button handler for the error dialog from ModulePageErrorRunnable; it finishes the activity
 * hosting the ModulePageView, reached through the runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.ModulePageView;

final class ModulePageErrorCancelListener implements DialogInterface.OnClickListener {

	private ModulePageErrorRunnable owner;

	ModulePageErrorCancelListener(ModulePageErrorRunnable owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
      
		ModulePageView.getActivity(this.owner.owner.view).finish();
    }
}
