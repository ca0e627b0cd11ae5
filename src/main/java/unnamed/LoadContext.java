/*
 * Runs when the home configuration failed to load and shows a dialog that cannot be cancelled. The
 * user must choose retry, handled by ContentReloadClickListener, or quit, handled by
 * ExitDialogListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.R;

/**
 * Shown when the home configuration failed to load: retry, or quit.
 */
public final class LoadContext implements Runnable {
	ContentHolder parent;

	LoadContext(ContentHolder parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.notice_icon).setTitle(R.string.app_name)
				.setMessage(R.string.toast_load_failed).setPositiveButton(R.string.retry, new ContentReloadClickListener(this))
				.setNegativeButton(R.string.quit, new ExitDialogListener(this.parent.activity)).setCancelable(false).show();
	}
}
