/*
 * Dialog button handler that only sets the held PhoneGap activity's result to RESULT_CANCELED; it
 * does not finish that activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.PhoneGap;

public final class CancelClickListener implements DialogInterface.OnClickListener {
	private PhoneGap phoneGap;
	
	public CancelClickListener(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	public final void onClick(DialogInterface dialog, int which) {
		phoneGap.setResult(Activity.RESULT_CANCELED);
	}
}
