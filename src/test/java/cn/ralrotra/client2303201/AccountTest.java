/*
 * Drives the account screens in Robolectric against a stub content server started before each
 * test. It covers automatic and form registration, login, name and password changes, logout, the
 * option and account menus, local settings and the update check. Each test checks what the screens
 * leave in the "login" preferences and in AppConfig.loginStr, and which parameters reached the
 * server according to ContentServer.lastParams. Answers arrive asynchronously, so outcomes are
 * polled with TestSupport.waitFor instead of read at once.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.push.TuisongService;
import stub.ContentServer;
import unnamed.AppConfig;

/**
 * Account, options, local settings and update check against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private Application app;
	/**
	 * The preferences file the screens write the login string, user name and password to.
	 */
	private SharedPreferences login;

	@Before
	public void setUp() {
		TestSupport.startServer();
		this.app = RuntimeEnvironment.getApplication();
		this.login = this.app.getSharedPreferences("login", 0);
		// Static state outlives a test; the preferences do not.
		AppConfig.loginStr = null;
		// Reset so firstStartRegistersAutomatically waits for its own registration and not one
		// left over from an earlier test.
		main.loggedIn = false;
	}

	/**
	 * Every screen gets isExtends set. hideAccount goes in as HideAccount, which the option list
	 * reads to leave out its account row.
	 */
	private <T extends Activity> T start(Class<T> type, boolean hideAccount) {
		Intent intent = new Intent(this.app, type).putExtra("isExtends", true).putExtra("HideAccount", hideAccount);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Takes the next started activity off the shadow's queue; with none started, the null
	 * component fails the call.
	 */
	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Presses the newest alert's positive button, then runs the main looper's queued tasks so
	 * whatever the button posted has happened before the test goes on.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Asks the adapter for a fresh row instead of finding one on screen, so the row's own click
	 * listener can be fired without a layout pass.
	 */
	private static View row(OptionListActivity activity, int position) {
		return activity.listView.getAdapter().getView(position, null, activity.listView);
	}

	/** Registers through the registration form and returns it once it has closed. */
	private RegActivity register(String name, String password) throws Exception {
		RegActivity activity = start(RegActivity.class, false);
		type(activity, R.id.reg_username, name);
		type(activity, R.id.reg_password, password);
		activity.findViewById(R.id.reg_submit).performClick();
		// The form finishes only when the registration succeeds, so a refusal makes this assertion
		// fail.
		assertTrue(TestSupport.waitFor(activity::isFinishing));
		return activity;
	}

	private LoginActivity logIn(String name, String password) {
		LoginActivity activity = start(LoginActivity.class, false);
		type(activity, R.id.login_name, name);
		type(activity, R.id.login_password, password);
		activity.findViewById(R.id.login_button).performClick();
		// Does not wait; callers poll for a toast or for the screen finishing.
		return activity;
	}

	@Test
	public void firstStartRegistersAutomatically() throws Exception {
		// Setup runs with the preferences empty and AppConfig.loginStr null, so main registers
		// through UserRegAuto; the test waits until main marks itself logged in.
		Robolectric.buildActivity(main.class).setup();
		assertTrue(TestSupport.waitFor(() -> main.loggedIn));
		assertNotEquals("", this.login.getString("loginstr", ""));
		assertNotEquals("", this.login.getString("password", ""));
		// The static login string must match the stored one.
		assertEquals(this.login.getString("loginstr", ""), AppConfig.loginStr);
		// The device name sent is the app's dev_name string resource.
		assertEquals(this.app.getString(R.string.dev_name), ContentServer.lastParams("UserRegAuto").get("DevName"));
	}

	@Test
	public void registerStoresTheLoginAndATakenNameFails() throws Exception {
		// nanoTime keeps the name from colliding with one registered by another test or run.
		String name = "reg" + System.nanoTime();
		RegActivity activity = register(name, "pw1");
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(name, this.login.getString("username", ""));
		String loginStr = this.login.getString("loginstr", "");
		assertEquals(loginStr, AppConfig.loginStr);
		assertNotEquals("", loginStr);

		RegActivity again = start(RegActivity.class, false);
		type(again, R.id.reg_username, name);
		type(again, R.id.reg_password, "pw2");
		again.findViewById(R.id.reg_submit).performClick();
		// Once the second password reaches the server, the taken-name request is known to have
		// been sent.
		assertTrue(TestSupport.waitFor(() -> "pw2".equals(ContentServer.lastParams("UserReg.").get("PassWord"))));
		// Used only as a one-second pause for the refusal to be handled; waitFor's result is
		// ignored.
		long answered = System.currentTimeMillis() + 1000;
		TestSupport.waitFor(() -> System.currentTimeMillis() > answered);
		// A taken name must leave the form open and keep the first account's login string.
		assertFalse(again.isFinishing());
		assertEquals(loginStr, this.login.getString("loginstr", ""));
	}

	@Test
	public void logInRefusesAWrongPassword() throws Exception {
		String name = "login" + System.nanoTime();
		register(name, "right");
		// Clears the stored and static login so the next step starts logged out, and a stored
		// login string can only come from the right password.
		this.login.edit().clear().commit();
		AppConfig.loginStr = "";

		LoginActivity wrong = logIn(name, "wrong");
		// A wrong password shows this toast, leaves the screen open and stores no login string.
		assertTrue(TestSupport.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(wrong.isFinishing());
		assertEquals("", this.login.getString("loginstr", ""));

		LoginActivity right = logIn(name, "right");
		assertTrue(TestSupport.waitFor(right::isFinishing));
		assertEquals(Activity.RESULT_OK, shadowOf(right).getResultCode());
		assertEquals(name, this.login.getString("username", ""));
		assertNotEquals("", this.login.getString("loginstr", ""));
	}

	@Test
	public void changeUsernameNeedsThePassword() throws Exception {
		String name = "old" + System.nanoTime();
		register(name, "pw");
		ChangeUsernameActivity activity = start(ChangeUsernameActivity.class, false);
		// The changeNameOldName field is given the password; with "bad" in it the change is
		// refused and the stored name stays.
		type(activity, R.id.changeNameOldName, "bad");
		type(activity, R.id.changeNameNewName, name + "x");
		activity.findViewById(R.id.changeNameConfirm).performClick();
		assertTrue(TestSupport.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(activity.isFinishing());
		assertEquals(name, this.login.getString("username", ""));

		type(activity, R.id.changeNameOldName, "pw");
		activity.findViewById(R.id.changeNameConfirm).performClick();
		assertTrue(TestSupport.waitFor(activity::isFinishing));
		assertEquals(name + "x", this.login.getString("username", ""));
		assertEquals(this.login.getString("loginstr", ""), AppConfig.loginStr);
		// Logging in under the new name with the unchanged password shows the server renamed the
		// account.
		assertTrue(TestSupport.waitFor(logIn(name + "x", "pw")::isFinishing));
	}

	@Test
	public void changedPasswordLogsIn() throws Exception {
		String name = "pwd" + System.nanoTime();
		register(name, "first");
		ChangePasswordActivity activity = start(ChangePasswordActivity.class, false);
		type(activity, R.id.change_pwd_old, "first");
		type(activity, R.id.change_pwd_new, "second");
		activity.findViewById(R.id.changePwdConfirm).performClick();
		assertTrue(TestSupport.waitFor(activity::isFinishing));
		// A password change empties the stored password; the default "x" tells an empty value from
		// a missing key.
		assertEquals("", this.login.getString("password", "x"));
		// The passwords go in the request's body, not in its logged URL.
		assertFalse(ContentServer.lastParams("UserPswEdit.").containsKey("NewPassWord"));
		// Logging in with the new password shows the server applied the change.
		assertTrue(TestSupport.waitFor(logIn(name, "second")::isFinishing));
	}

	@Test
	public void userInfoLogsOut() throws Exception {
		// Writes a logged-in state straight into the preferences and AppConfig, without the
		// server.
		this.login.edit().putString("loginstr", "abc").putString("username", "bob").putString("password", "").commit();
		AppConfig.loginStr = "abc";
		UserInfoActivity activity = start(UserInfoActivity.class, false);
		assertTrue(((TextView) activity.findViewById(R.id.userinfo_label_username)).getText().toString().endsWith("bob"));
		activity.findViewById(R.id.userinfo_btn_loginstr).performClick();
		// Confirming logout finishes the screen with result code 1 and empties the stored name,
		// the stored login string and the static one.
		confirm();
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());
		assertEquals("", this.login.getString("loginstr", "x"));
		assertEquals("", this.login.getString("username", "x"));
		assertEquals("", AppConfig.loginStr);

		// Logged out, the same button offers to log in.
		UserInfoActivity loggedOut = start(UserInfoActivity.class, false);
		// With no login string, the same confirm opens LoginActivity instead.
		loggedOut.findViewById(R.id.userinfo_btn_loginstr).performClick();
		confirm();
		assertEquals(LoginActivity.class.getName(), next(loggedOut));
	}

	@Test
	public void accountMenuRowsOpenTheirScreens() {
		ManageAccountActivity activity = start(ManageAccountActivity.class, false);
		// The account menu rows in order; clicking row i must start targets[i].
		Class[] targets = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		for (int i = 0; i < targets.length; i++) {
			activity.listView.performItemClick(null, i, i);
			assertEquals(targets[i].getName(), next(activity));
		}
	}

	@Test
	public void optionRowsStartTheirActions() {
		OptionListActivity activity = start(OptionListActivity.class, false);
		// Six rows while the account row is shown.
		assertEquals(6, activity.listView.getAdapter().getCount());
		row(activity, 0).performClick();
		// The account row asks first and opens ManageAccountActivity only after the confirm.
		confirm();
		assertEquals(ManageAccountActivity.class.getName(), next(activity));
		row(activity, 1).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), next(activity));
		// Row 2, the update check, has its own test below.
		row(activity, 4).performClick();
		assertEquals(main.class.getName(), next(activity));

		// HideAccount leaves out the account row; the rest keep their values.
		OptionListActivity hidden = start(OptionListActivity.class, true);
		assertEquals(5, hidden.listView.getAdapter().getCount());
		assertEquals(2, hidden.listView.getAdapter().getItemId(0));
	}

	@Test
	public void localSettingsStartTheCheckService() {
		// Built without the isExtends intent the other screens get.
		LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference notification = (CheckBoxPreference) activity.findPreference("bgnotification");
		// What a tap on the preference calls.
		assertTrue(notification.getOnPreferenceChangeListener().onPreferenceChange(notification, Boolean.TRUE));
		// The connection-mode resource picks the service that turning notifications on starts:
		// CheckNewService for "http", TuisongService otherwise.
		Class service = activity.getString(R.string.pref_value_connection_mode).equals("http") ? CheckNewService.class : TuisongService.class;
		assertEquals(service.getName(), shadowOf(this.app).getNextStartedService().getComponent().getClassName());
		ListPreference interval = (ListPreference) activity.findPreference("interval");
		assertTrue(interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60"));
		// Choosing 60 sets the third label as the summary and stores "60" in the app's default
		// preferences file.
		assertEquals(activity.labels[2], interval.getSummary().toString());
		assertEquals("60", this.app.getSharedPreferences("cn.ralrotra.client2303201_preferences", 0).getString("interval", ""));
	}

	@Test
	public void updateCheckShowsTheNewVersion() throws Exception {
		OptionListActivity activity = start(OptionListActivity.class, false);
		row(activity, 2).performClick();
		// The alert appears only once the server's answer is back.
		assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		// The expected version is read from the stub's own data file, so the test follows whatever
		// version the stub offers.
		String latest = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/update.json")), "UTF-8"))
				.getString("latestVersion");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains(latest));
		// The check sends the app's version, 1.0, as the Version parameter.
		assertEquals("1.0", ContentServer.lastParams("Update").get("Version"));
	}
}
