package cn.ralrotra.client2303201;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/**
 * Polls the server for new content: an alarm every "interval" minutes (30 by default) wakes
 * CheckAlarmReceiver, which checks within the hours the settings allow.
 */
public class CheckNewService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		long interval = Long.parseLong(getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE).getString("interval", "30")) * 60000L;
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, alarm());
		return START_STICKY;
	}

	private PendingIntent alarm() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarm());
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewBinder(this);
	}
}
