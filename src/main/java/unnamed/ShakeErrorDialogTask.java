package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.view.CShakeView;

/**
 * Shows the shake error dialog with a single negative button, handled by
 * ShakeErrorDismissListener.
 */
public final class ShakeErrorDialogTask implements Runnable {
	private CShakeView shakeView;

	public ShakeErrorDialogTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		// Failures while building or showing the dialog are only printed and are never rethrown to
		// the caller.
		try {
			(new AlertDialog.Builder(CShakeView.getActivity(this.shakeView))).setIcon(2130837615).setTitle(2131165219).setMessage(2131165384).setNegativeButton(2131165220, new ShakeErrorDismissListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
