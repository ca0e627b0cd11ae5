/*
 * Runs an action on this worker thread and dismisses the given progress dialog whether it succeeds
 * or fails. A result is handed to ActionResultRunnable through the handler; an error's message
 * goes to ActionLauncher.runOnHandler.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Runs an action on the server (action type 4) behind the given spinner and shows its result.
 */
public final class ProgressActionTask extends Thread {
	ActionItem action;
	Activity activity;
	private String param;
	private ProgressDialog dialog;
	/**
	 * Bound to the looper of the thread that builds the task, so the result runnable runs there
	 * and not on this worker.
	 */
	private Handler handler = new Handler();

	public ProgressActionTask(ActionOption[] options, Activity activity, ActionItem action, String param, ItemInfo item, ProgressDialog dialog) {
		this.activity = activity;
		this.action = action;
		this.param = param;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		try {
			ActionResult result = AppUtils.runAction(this.activity, this.action, this.param);
			this.dialog.dismiss();
			this.handler.post(new ActionResultRunnable(this, result));
		} catch (Exception e) {
			this.dialog.dismiss();
			ActionLauncher.runOnHandler(this.activity, e.getMessage(), null);
		}
	}
}
