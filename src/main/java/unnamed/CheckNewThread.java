/*
 * Background check for new content. It reads the vibrate flag and the last seen id from
 * preferences and asks the server for anything newer. It saves any real new id the server returns.
 * When the reported count is nonzero, it adds that count to CheckAlarmReceiver.newCount and posts
 * a notification that opens AlarmAlert with the response details as extras. Any exception ends the
 * run with only a log line.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2303201.AlarmAlert;
import cn.ralrotra.client2303201.CheckAlarmReceiver;
import cn.ralrotra.client2303201.R;

public final class CheckNewThread extends Thread {
  private CheckAlarmReceiver receiver;
  private Context context;

  public CheckNewThread(CheckAlarmReceiver receiver, Context context) {
    this.receiver = receiver;
    this.context = context;
  }

  public final void run()
  {
    try {
      AppLog.log("CheckNewService", "Checking new content...");
      SharedPreferences preferences = this.context.getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE);
      boolean vibrate = preferences.getBoolean("vibrate", false);

      // "0" is used when no id has been stored yet.
      String lastID = preferences.getString("lastID", "0");

      Context requestContext = this.context;
      String url = AppConfig.getServerUrl(requestContext, "") + "/content/NewCheck." + AppConfig.pageExtension + "?ZID=0&LastID=" + lastID + AppConfig.getCommonParams(requestContext);

      NewContentResponse response = new NewContentResponse(HttpHelper.request(requestContext, url, 0, false, true));
      NotificationData data = new NotificationData();
      data.newContent = response.content;
      // An empty id becomes 0; anything else goes through parseLong, so "1234" becomes 1234. A
      // non-numeric id throws, and the catch at the bottom ends the run with nothing saved and no
      // notification.
      data.newLastId = response.lastId.equals("") ? 0 : Long.parseLong(response.lastId);
      data.newContent = response.content;
      data.zhuiType = response.zhuiType;
      data.zhuiId = response.zhuiId;

      AppLog.log("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
      if (response.status.success)
      {
        int newCount;
        // Only a real id replaces the stored one. For example, a stored "100" and a response "105"
        // store "105", while "0" or an empty response leaves "100" in place.
        if ((!response.lastId.equals("0")) && (!response.lastId.equals("")))
        {
          lastID = response.lastId;
          SharedPreferences.Editor editor = preferences.edit();
          editor.putString("lastID", lastID);
          editor.commit();
        }

        newCount = response.newCount;

        AppLog.log("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);

        if (newCount != 0)
        {
          // The static total grows across checks: counts of 2 and then 3 leave it at 5.
          CheckAlarmReceiver.newCount += newCount;
          String tickerText = this.context.getString(R.string.notify_new_content);
          long when = System.currentTimeMillis();
          String title = this.context.getString(R.string.notify_title_prefix) + this.context.getString(R.string.notify_new_content) + this.context.getString(R.string.notify_title_suffix);

          String mContentText = response.content;
          Intent notificationIntent = new Intent(this.context, AlarmAlert.class);
          Bundle bundle = new Bundle();
          bundle.putInt("SCID", data.scId);
          bundle.putInt("SoftID", data.softId);
          bundle.putLong("NewLastID", data.newLastId);
          bundle.putString("NewContent", data.newContent);
          bundle.putInt("ZhuiType", data.zhuiType);
          bundle.putInt("ZhuiID", data.zhuiId);
          notificationIntent.putExtras(bundle);
          // Request code 0 with FLAG_UPDATE_CURRENT means a later notification overwrites the
          // extras of the pending intent already issued.
          PendingIntent mContentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

          // This legacy object exists only to gather the default sound and vibrate bits, which are
          // copied into the builder below.
          Notification notification = new Notification(R.drawable.icon, tickerText, when);
          notification.defaults |= Notification.DEFAULT_SOUND;
          if (vibrate)
            notification.defaults |= Notification.DEFAULT_VIBRATE;
          notification.flags |= Notification.FLAG_AUTO_CANCEL;

          // Uses the "content" channel, which requires API 26 or later. The channel must already
          // be registered for the notification to show.
          notification = new Notification.Builder(this.context, "content").setSmallIcon(R.drawable.icon).setTicker(tickerText).setWhen(when).setContentTitle(title).setContentText(mContentText).setContentIntent(mContentIntent).setDefaults(notification.defaults).setAutoCancel(true).build();
          AppLog.log("CheckNewService", "Ready notify:" + newCount);
          // Notification id 1 is fixed, so each new notification replaces the previous one instead
          // of stacking.
          this.receiver.notificationManager.notify(1, notification);
        }
      }
    }
    catch (Exception e) {
      AppLog.log("CheckNewService", "error2:" + e.getMessage());
    }
  }
}
