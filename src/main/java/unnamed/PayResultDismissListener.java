package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.PaylistActivity;

/**
 * Dismisses the dialog and closes the pay screen, returning uiControl as on success.
 */
public final class PayResultDismissListener implements DialogInterface.OnClickListener {
	
	public PayResultDismissListener(PaylistActivity activity)
	{
		this.activity = activity;
	}
	
	private PaylistActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.setResult(activity.actionItem.uiControl);
		this.activity.finish();
	}
}
