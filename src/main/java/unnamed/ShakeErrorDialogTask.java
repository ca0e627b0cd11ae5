/*
 * Shows an alert with the fixed shake error message and only a close button, handled by
 * ShakeErrorDismissListener. Any failure while building or showing the alert is printed as a stack
 * trace.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
	private CShakeView shakeView;

	public ShakeErrorDialogTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		try {
			(new AlertDialog.Builder(CShakeView.getActivity(this.shakeView))).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_alert).setMessage(R.string.shake_error_msg).setNegativeButton(R.string.dialog_close, new ShakeErrorDismissListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
