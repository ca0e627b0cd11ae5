/*
 * Dialog button handler for a payment result. It dismisses the dialog and sets the pay list
 * activity's result to its action item's uiControl value, then finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {
	
	public PayResultDismissListener(PaylistActivity paramActivity)
	{
		this.activity = paramActivity;
	}
	
	private PaylistActivity activity;
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        this.activity.setResult(activity.actionItem.uiControl);
		this.activity.finish();
	}
}
