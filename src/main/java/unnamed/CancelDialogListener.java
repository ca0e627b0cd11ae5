/*
 * Dialog button listener that sets the given activity's result to RESULT_CANCELED; it does not
 * finish the activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.main;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
	private main activity;
	
	public CancelDialogListener(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.setResult(Activity.RESULT_CANCELED);
	}

}
