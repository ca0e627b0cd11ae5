package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.AlarmAlert;
import cn.ralrotra.client2303201.CheckAlarmReceiver;

/**
 * Go on the new-content dialog: opens what the content points at (an action of type zhuiType
 * with id zhuiId) and closes the dialog.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;
	private NotificationData data;

	public ConfirmListener(AlarmAlert activity, NotificationData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CheckAlarmReceiver.newCount = 0;
		ActionItem action = new ActionItem();
		action.actionType = this.data.zhuiType;
		action.actionId = String.valueOf(this.data.zhuiId);
		action.title = this.data.newContent;
		ActionLauncher.startActionInContext(this.activity, action, null);
		this.activity.finish();
	}
}
