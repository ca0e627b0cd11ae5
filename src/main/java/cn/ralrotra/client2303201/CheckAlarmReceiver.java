package cn.ralrotra.client2303201;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.CheckNewThread;

/**
 * Woken by CheckNewService's alarm: checks for new content when the hour lies between the
 * "starttime" and "endtime" settings (8 and 22 by default).
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int newCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (hour < Integer.parseInt(preferences.getString("starttime", "8")) || hour >= Integer.parseInt(preferences.getString("endtime", "22"))) {
			return;
		}
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new CheckNewThread(this, context).start();
	}
}
