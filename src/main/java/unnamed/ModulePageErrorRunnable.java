/*
 * Posted to the UI handler when ModulePageLoader catches an exception, it shows an alert with the
 * exception's message. The retry button is handled by ModulePageErrorRetryListener and the quit
 * button by ModulePageErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {
    
	/**
	 * Package-visible so both button listeners can reach the loader's view through this runnable.
	 */
	final ModulePageLoader owner;
	private Exception error;

	ModulePageErrorRunnable(ModulePageLoader owner, Exception e) {
		this.owner = owner;
		error = e;
	}

	public final void run() {		
		AlertDialog.Builder builder = new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view))
				.setIcon(R.drawable.notice_icon).setTitle(R.string.app_name)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, new ModulePageErrorRetryListener(this))
				.setNegativeButton(R.string.quit, new ModulePageErrorCancelListener(this));
		builder.show();		
	}	
};
