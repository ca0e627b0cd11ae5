/*
 * Closes the alert by finishing the AlarmAlert activity that hosts the dialog; unlike confirming,
 * nothing is launched and CheckAlarmReceiver.newCount is left unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.AlarmAlert;

/**
 * Cancel on the new-content dialog: closes it.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;

	public CancelListener(AlarmAlert activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
