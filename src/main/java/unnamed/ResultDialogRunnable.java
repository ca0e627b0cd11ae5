/*
 * Shows the outcome of an action response on an activity: a plain alert with the message when the
 * response has no actions, or otherwise AlertDialogActivity launched for a result with the
 * response codes and the first action.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogRunnable implements Runnable {
	private ActionResponse result;
	private Activity activity;
	private String message;
	
	ResultDialogRunnable(ActionResponse result, Activity activity, String message) {
		this.result = result;
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		// A null response and a null action list both count as empty, so only the message is
		// shown.
		if (this.result == null || this.result.actions == null || this.result.actions.size() <= 0) {
            new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_alert).setMessage(this.message).setNegativeButton(R.string.dialog_close, new ResultDialogCloseListener(this)).show();
            return;
        } else {
        	Intent intent = new Intent(this.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", this.result.returnCode);
            intent.putExtra("Status", this.result.status);
            intent.putExtra("UIControl", this.result.actions.get(0).uiControl);
            // The cast requires the ActionItem to be Serializable at runtime; only the first
            // action is passed on.
            intent.putExtra("ActionItem", (Serializable) this.result.actions.get(0));
            this.activity.startActivityForResult(intent, 60234);
		}
	}
}
