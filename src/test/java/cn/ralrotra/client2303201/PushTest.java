/*
 * Exercises background delivery of new content. CheckNewService schedules a repeating alarm, and
 * CheckAlarmReceiver polls the stub server and posts a notification whose intent opens AlarmAlert.
 * main binds a push token at login and starts TuisongService, and pausing a BaseActivity records
 * an analytics session. Before each test, setUp writes starttime 0 and endtime 24 so that polling
 * is allowed at any hour; outsideTheAllowedHoursNothingIsChecked overrides that window.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.push.TuisongService;

/**
 * New-content polling and its notification, the push token and socket, and analytics sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * The Robolectric application, used for system services, preferences and the started-service
	 * queue.
	 */
	private Application app;
	private SharedPreferences preferences;

	@Before
	public void setUp() {
		TestSupport.startServer();
		this.app = RuntimeEnvironment.getApplication();
		// The file name is the package name plus _preferences, which is the name PreferenceManager
		// gives default preferences, so the settings screen's values are stored here too.
		this.preferences = this.app.getSharedPreferences("cn.ralrotra.client2303201_preferences", 0);
		// commit writes synchronously, so the hours are in place before any service or receiver
		// reads them.
		this.preferences.edit().putString("starttime", "0").putString("endtime", "24").commit();
	}

	private Notification waitForNotification() throws Exception {
		NotificationManager manager = (NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A notification appears only after a poll completes, so waitFor runs the looper until the
		// shadow manager lists one. The first notification in that list is returned.
		assertTrue(TestSupport.waitFor(() -> shadowOf(manager).getAllNotifications().size() > 0));
		return shadowOf(manager).getAllNotifications().get(0);
	}

	@Test
	public void pollNotifiesNewContentAndTheNotificationOpensItsDialog() throws Exception {
		// Starting the service schedules the poll alarm. Its repeat interval must be 30 × 60000 =
		// 1,800,000 ms.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		AlarmManager alarms = (AlarmManager) this.app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(30 * 60000L, shadowOf(alarms).getNextScheduledAlarm().interval);

		stub.ContentServer.addNewContent("Fresh news");
		// Calls the receiver directly with an empty intent in place of the alarm firing.
		new CheckAlarmReceiver().onReceive(this.app, new Intent());
		Notification first = waitForNotification();
		// After the poll, lastID must have moved off its default 0.
		assertTrue(!this.preferences.getString("lastID", "0").equals("0"));
		// A later notification opens its own content, not the first one's.
		stub.ContentServer.addNewContent("Later news");
		new CheckAlarmReceiver().onReceive(this.app, new Intent());
		// Polls until the notification returned is a different object from the first one, meaning
		// the later poll posted a new notification.
		assertTrue(TestSupport.waitFor(() -> waitForNotification() != first));
		Notification notification = waitForNotification();

		// getSavedIntent gives the intent wrapped in the PendingIntent, so AlarmAlert is built
		// from exactly what a tap would send.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Later news", shadowOf(dialog).getMessage().toString());
		// Go opens what the content points at: the article detail/2.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs queued main-looper work, so the finish and start triggered by the button have taken
		// effect before the checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(alert.isFinishing());
		Intent article = shadowOf(alert).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("2", ((unnamed.ActionItem) article.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void outsideTheAllowedHoursNothingIsChecked() throws Exception {
		// A window from 0 to 0 covers no hour at all.
		this.preferences.edit().putString("starttime", "0").putString("endtime", "0").commit();
		CheckAlarmReceiver receiver = new CheckAlarmReceiver();
		receiver.onReceive(this.app, new Intent());
		// A null notificationManager shows the receiver stopped before reaching its notification
		// step.
		assertNull(receiver.notificationManager);
	}

	@Test
	public void loginBindsThePushTokenAndThePushedMessageNotifies() throws Exception {
		// A stored login string makes main bind the push token when it starts.
		this.app.getSharedPreferences("login", 0).edit().putString("loginstr", "pushuser").commit();
		Robolectric.buildActivity(main.class).setup();
		// haveSend turns true once the bind has gone through. The TOKEN sent must equal
		// main.token, and the same value must be saved as TSID.
		assertTrue(TestSupport.waitFor(() -> this.preferences.getBoolean("haveSend", false)));
		assertEquals(main.token, stub.ContentServer.lastParams("Bind").get("TOKEN"));
		assertEquals(main.token, this.preferences.getString("TSID", ""));
		assertEquals(TuisongService.class.getName(), shadowOf(this.app).getNextStartedService().getComponent().getClassName());

		ServiceController<TuisongService> push = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		stub.ContentServer.addNewContent("Pushed news");
		NotificationManager manager = (NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The push is resent on each 50 ms step until a notification appears, so its timing
		// relative to the service's connection does not matter.
		assertTrue(TestSupport.waitFor(() -> {
			stub.ContentServer.push("Pushed news");
			return shadowOf(manager).getAllNotifications().size() > 0;
		}));
		push.destroy();

		// Turned off in Local settings, the next start starts no push service.
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference notification = (CheckBoxPreference) settings.findPreference("bgnotification");
		// Calls the checkbox's change listener directly with false, as unticking it would.
		notification.getOnPreferenceChangeListener().onPreferenceChange(notification, Boolean.FALSE);
		main home = Robolectric.buildActivity(main.class).setup().get();
		// Waits for the splash to go before checking which services were started.
		assertTrue(TestSupport.waitFor(() -> main.getSplashView(home).getVisibility() == View.GONE));
		// The first main's service start was already taken off the queue above, so null here means
		// the second main started none.
		assertNull(shadowOf(this.app).getNextStartedService());
	}

	@Test
	public void everyScreenRecordsItsSession() throws Exception {
		SharedPreferences sessions = this.app.getSharedPreferences("sessions", 0);
		// Compared against the prior count rather than a fixed number.
		int before = sessions.getInt("count", 0);
		// setup runs create, start and resume; the pause must then add exactly one to count.
		Robolectric.buildActivity(BaseActivity.class).setup().pause();
		assertEquals(before + 1, sessions.getInt("count", 0));
	}
}
