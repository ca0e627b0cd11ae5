/*
 * Robolectric tests that drive the home activity, the generic BaseActivity screen and
 * ActionLauncher against the stub server. Each test then checks the views, dialogs and started
 * intents, and the requests the server recorded. Loading runs off the main thread, so most checks
 * go through TestSupport.waitFor, and their boolean result is asserted. Results are read back from
 * activity shadows, from ShadowDialog's latest dialog and from ContentServer.requests. The helpers
 * build an ActionItem, open a home menu group as a tab screen, and click dialog buttons, idling
 * the main looper so that each button's handler runs before the next check.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2303201.view.ContentShowView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import cn.ralrotra.client2303201.view.CListGalleryView;
import cn.ralrotra.client2303201.view.CListView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MenuGroup;

/**
 * The home screen, the generic screen and action dispatch, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

	@Before
	public void setUp() {
		// Runs before every test, so each activity built below finds the server up when it starts
		// its first load.
		TestSupport.startServer();
	}

	/**
	 * Sets both actionId and title to the id, so a test can match a started intent, or a request's
	 * ActionID, against the id it passed in.
	 */
	private static ActionItem action(int type, String id) {
		ActionItem action = new ActionItem();
		action.actionType = type;
		action.zid = "1";
		action.actionId = id;
		action.title = id;
		return action;
	}

	/**
	 * Builds a BaseActivity with no extras and runs it through setup, to serve as the screen that
	 * actions are launched from.
	 */
	private static BaseActivity base() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Opens the home menu's group at the position: its actions are the tabs of the screen it opens. */
	private static ActivityController<BaseActivity> openGroup(main home, int position) throws Exception {
		ListView menu = (ListView) home.findViewById(R.id.main_menu);
		// performItemClick resolves the row through the adapter, so the click has to wait until
		// the home has loaded its menu and set one.
		assertTrue(TestSupport.waitFor(() -> menu.getAdapter() != null));
		menu.performItemClick(null, position, 0);
		assertTrue(TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
		// getNextStartedActivity consumes the intent peeked above, and building from it hands the
		// group's extras to the new screen.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	private static View tab(BaseActivity activity, int index) {
		return ((android.view.ViewGroup) activity.findViewById(R.id.base_tabs)).getChildAt(index);
	}

	/**
	 * Idling the main looper runs whatever the button's handler posted, so its effects, such as a
	 * started or finishing activity, are visible right after.
	 */
	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog waitForDialog() throws Exception {
		// ProgressDialog extends AlertDialog, so it is ruled out: a loading spinner shown first
		// must not be taken for the answer dialog.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
				&& ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void homeShowsTheServersMenuIconsAndBanner() throws Exception {
		// The expected counts and the first title come from the stub server's home.json data file
		// rather than from fixed numbers.
		JSONObject home = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/home.json")), "UTF-8"));
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ListView menu = (ListView) activity.findViewById(R.id.main_menu);
		// Both conditions are awaited together, so the counts below are read from the loaded menu
		// and not from the splash state.
		assertTrue(TestSupport.waitFor(() -> menu.getAdapter() != null && main.getSplashView(activity).getVisibility() == View.GONE));
		assertEquals(home.getJSONArray("menuGroups").length(), menu.getAdapter().getCount());
		assertEquals(home.getJSONArray("menuGroups").getJSONObject(0).getString("title"), menu.getAdapter().getItem(0));
		AdapterView icons = main.getSecondaryMenuView(activity);
		// The icon grid has one row per home item plus one for the options entry; for example, 4
		// items give 5 rows.
		assertEquals(home.getJSONArray("items").length() + 1, icons.getAdapter().getCount());
		assertTrue(TestSupport.waitFor(() -> main.getBannerView(activity).getVisibility() == View.VISIBLE));

		// The last icon row opens the options, whatever its item holds.
		View last = icons.getAdapter().getView(icons.getAdapter().getCount() - 1, null, icons);
		// getView with a null convertView builds a fresh row carrying the same click listener the
		// home gives it.
		last.performClick();
		assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void goingHomeWithReloadLoadsTheHomeAgain() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(TestSupport.waitFor(() -> main.getConfig(activity) != null && main.getSplashView(activity).getVisibility() == View.GONE));
		// Baseline of Home requests, so that a reload shows up as a rise over this count.
		int before = homeRequests();
		// A RELOAD that comes while the first load still waits for the banner is dropped.
		Intent reload = new Intent(activity, main.class).putExtra("RELOAD", true);
		// The intent is sent again on each poll, because an early RELOAD is dropped; the condition
		// turns true once one is accepted and a new Home request reaches the server.
		assertTrue(TestSupport.waitFor(() -> {
			activity.onNewIntent(reload);
			return homeRequests() > before;
		}));
		// Menu, then Refresh, loads it again too, once that load is done.
		int reloaded = homeRequests();
		activity.findViewById(R.id.base_menu_button).performClick();
		View refresh = ShadowDialog.getLatestDialog().findViewById(R.id.menu_bar_refresh);
		// The click is repeated inside the poll for the same reason: a Refresh that comes while
		// the reload still runs need not start a request.
		assertTrue(TestSupport.waitFor(() -> refresh.performClick() && homeRequests() > reloaded));

		// The menu bar's home entry brings main back to the front.
		BaseActivity screen = base();
		screen.findViewById(R.id.base_menu_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_bar_home).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The flag is tested as a single bit, because other flags may be set alongside it.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	private static int homeRequests() {
		// Counts recorded requests whose path contains "/content/Home." while holding the list's
		// monitor; for example, two home loads and one list load give 2.
		int count = 0;
		synchronized (stub.ContentServer.requests) {
			for (String request : stub.ContentServer.requests) {
				if (request.contains("/content/Home.")) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void exitAsksAndOkFinishesEveryScreen() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// A second screen is kept open to show that OK finishes it as well, and not only main.
		BaseActivity other = base();
		activity.onBackPressed();
		AlertDialog dialog = waitForDialog();
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// Cancel dismisses the question and leaves main running.
		assertTrue(!activity.isFinishing());

		activity.onBackPressed();
		SecurityManager previous = System.getSecurityManager();
		// For the duration of the OK click, checkExit throws, so a System.exit from the handler
		// unwinds as a SecurityException instead of ending the test JVM. checkPermission is empty
		// so that nothing else is refused, and the finally block restores the previous manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission permission) {
			}
		});
		try {
			click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(previous);
		}
		// Both screens must be finishing by the time the click has returned or thrown.
		assertTrue(activity.isFinishing() && other.isFinishing());
	}

	@Test
	public void groupActionOffersItsSubItemsAndStartsThePick() throws Exception {
		// "Two lists", a tab of the home's "Around you", has sub-items.
		BaseActivity activity = openGroup(Robolectric.buildActivity(main.class).setup().get(), 1).get();
		// Tab 5 holds the action with sub-items; clicking it shows a chooser instead of starting a
		// screen.
		tab(activity, 5).performClick();
		AlertDialog chooser = waitForDialog();
		assertEquals(3, chooser.getListView().getAdapter().getCount());
		shadowOf(chooser).clickOnItem(0);
		assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		Intent list = shadowOf(activity).getNextStartedActivity();
		// The started intent carries the picked sub-item as its ActionItem, together with a
		// ListInfo extra.
		assertEquals("list0", ((ActionItem) list.getSerializableExtra("ActionItem")).actionId);
		assertNotNull(list.getSerializableExtra("ListInfo"));
	}

	@Test
	public void menuGroupOpensItsActionsAsTabsAndASwipeShowsThemAsAMenu() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActivityController<BaseActivity> screen = openGroup(home, 0);
		BaseActivity activity = screen.get();
		MenuGroup group = main.getConfig(home).menuGroups.get(0);
		android.view.ViewGroup tabs = (android.view.ViewGroup) activity.findViewById(R.id.base_tabs);
		// The screen gets one tab for each action of the group.
		assertEquals(group.actions.size(), tabs.getChildCount());
		assertTrue(TestSupport.waitFor(() -> activity.container.getChildCount() > 0));
		// The gallery tab keeps swipes for itself, and only while it is shown.
		tabs.getChildAt(3).performClick();
		assertTrue(TestSupport.waitFor(() -> activity.container.getChildAt(0) instanceof CListGalleryView));

		// Clearing the recorded requests makes lastParams reflect only the tab click that follows.
		stub.ContentServer.requests.clear();
		tabs.getChildAt(1).performClick();
		assertTrue(TestSupport.waitFor(() -> group.actions.get(1).actionId.equals(stub.ContentServer.lastParams("List").get("ActionID"))));
		assertTrue(TestSupport.waitFor(() -> activity.container.getChildAt(0) instanceof CListView));
		assertEquals(group.actions.get(1).title, ((TextView) activity.findViewById(R.id.base_title)).getText().toString());

		// A swipe to the right slides the content aside by the menu's width, step by step.
		View root = activity.getWindow().getDecorView();
		// Laying out the window at 480 by 800 gives the views real bounds, so the touch points
		// below land on them.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		long now = android.os.SystemClock.uptimeMillis();
		// A down at x 50, then moves to 120 and 200 while y barely changes, make a 150-pixel
		// horizontal drag to the right.
		activity.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 400, 0));
		activity.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 120, 401, 0));
		activity.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 200, 402, 0));
		assertTrue(TestSupport.waitFor(() -> activity.slidingMenu.getTranslationX() > 0));
		// The swipe clicks no row under the finger.
		activity.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 200, 402, 0));
		// Idling for a second lets the slide and any delayed click settle before the test checks
		// that no activity started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(activity).peekNextStartedActivity());
		// The menu's rows are the same actions; a row switches to its action and slides back.
		stub.ContentServer.requests.clear();
		((android.view.ViewGroup) activity.findViewById(R.id.base_slide_menu)).getChildAt(2).performClick();
		assertTrue(TestSupport.waitFor(() -> group.actions.get(2).actionId.equals(stub.ContentServer.lastParams("List").get("ActionID"))));
		assertTrue(TestSupport.waitFor(() -> activity.slidingMenu.getTranslationX() == 0));
		// Coming back to the screen leaves the header with this tab's actions, not the last tab's.
		android.view.ViewGroup header = (android.view.ViewGroup) activity.findViewById(R.id.base_header_right);
		// Each tab's header carries its own actions; the count is checked again after the pause
		// and resume below.
		assertTrue(TestSupport.waitFor(() -> header.getChildCount() == 1));
		screen.pause().resume();
		assertEquals(1, header.getChildCount());
	}

	@Test
	public void menuBarRefreshReloadsTheListInPlace() throws Exception {
		ActionItem list = action(1, "list0");
		// Type 1 with id list0 opens a list screen directly from the intent's ActionItem extra.
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", list)).setup().get();
		assertTrue(TestSupport.waitFor(() -> activity.container.getChildCount() > 0));
		View shown = activity.container.getChildAt(0);
		stub.ContentServer.requests.clear();
		activity.findViewById(R.id.base_menu_button).performClick();
		// Back closes the shown bar; the next Menu tap shows it again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ShadowDialog.getLatestDialog().onBackPressed();
		activity.findViewById(R.id.base_menu_button).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_bar_refresh).performClick();
		// The refresh asks for page 1 again.
		assertTrue(TestSupport.waitFor(() -> "1".equals(stub.ContentServer.lastParams("List").get("Page"))));
		// Compared by identity: the same view stays in the container and is reloaded in place.
		assertTrue(shown == activity.container.getChildAt(0));
	}

	@Test
	public void progressActionShowsTheResultAndOnlyASuccessGoesHomeToReload() throws Exception {
		BaseActivity activity = base();
		ActionItem run = action(4, "nosuch");
		run.resultType = 8;
		ActionLauncher.startAction(activity, run, null);
		AlertDialog failed = waitForDialog();
		// The failure message is the stub server's answer for the unknown id.
		assertEquals("No such action: nosuch", shadowOf(failed).getMessage().toString());
		click(failed, DialogInterface.BUTTON_NEGATIVE);
		// Closing a failure starts nothing, so main is not asked to reload.
		assertNull(shadowOf(activity).getNextStartedActivity());

		run.actionId = "action4";
		ActionLauncher.startAction(activity, run, null);
		// The dialog is re-read on each poll, because the message only reaches "Done" once the
		// action finishes.
		assertTrue(TestSupport.waitFor(() -> "Done".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// A success sends main a RELOAD extra, the same one handled by the reload test above.
		assertTrue(home.getBooleanExtra("RELOAD", false));
	}


	@Test
	public void dialLinkAndInstalledAppActions() throws Exception {
		BaseActivity activity = base();
		ActionItem dial = action(100, "dial");
		dial.sourceId = "5551234";
		// Type 100 turns sourceId into a tel: URI for ACTION_DIAL, and type 101 opens sourceId
		// with ACTION_VIEW.
		ActionLauncher.startAction(activity, dial, null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, started.getAction());
		assertEquals("tel:5551234", started.getDataString());

		ActionItem link = action(101, "link");
		link.sourceId = "http://localhost:8311/page";
		ActionLauncher.startAction(activity, link, null);
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(link.sourceId, started.getDataString());

		// "Other app", the last tab of the home's "Services": without the app the screen it opens
		// shows the app's detail; with it, its launcher activity starts.
		BaseActivity services = openGroup(Robolectric.buildActivity(main.class).setup().get(), 3).get();
		assertTrue(TestSupport.waitFor(() -> services.container.getChildCount() > 0));
		View form = services.container.getChildAt(0);
		// Tab 10 is the "Other app" tab; with no launcher match registered yet, its click starts a
		// BaseActivity for the app's detail.
		View app = tab(services, 10);
		app.performClick();
		started = shadowOf(services).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		// The page under the tabs keeps its form, its title and its marked tab.
		assertTrue(form == services.container.getChildAt(0) && tab(services, 0).isSelected() && !app.isSelected());
		assertEquals("Feedback form", ((TextView) services.findViewById(R.id.base_title)).getText().toString());
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
		assertTrue(TestSupport.waitFor(() -> detail.container.getChildAt(0) instanceof ContentShowView
				&& "app1".equals(stub.ContentServer.lastParams("Detail").get("ActionID"))));
		// Refresh loads the detail again in place and opens no second screen.
		stub.ContentServer.requests.clear();
		detail.findViewById(R.id.base_menu_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_bar_refresh).performClick();
		assertTrue(TestSupport.waitFor(() -> "app1".equals(stub.ContentServer.lastParams("Detail").get("ActionID"))
				&& detail.container.getChildAt(0) instanceof ContentShowView));
		// The refresh reloads the same screen, so nothing new is started.
		assertNull(shadowOf(detail).getNextStartedActivity());

		ResolveInfo other = new ResolveInfo();
		other.activityInfo = new ActivityInfo();
		other.activityInfo.packageName = "com.example.other";
		other.activityInfo.name = "com.example.other.Start";
		// Registers a launcher activity for ACTION_MAIN with CATEGORY_LAUNCHER, so the same tab
		// now finds the app installed.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), other);
		app.performClick();
		assertEquals("com.example.other.Start", shadowOf(services).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loadItemDetailShowsThePageAndSendRequestShowsTheAnswer() throws Exception {
		// The page asked for by its id takes the place of the home's content.
		main home = Robolectric.buildActivity(main.class).setup().get();
		// Asks for the item with id 2 from main itself, without starting a new screen.
		ActionLauncher.loadItemDetail(home, 2);
		assertTrue(TestSupport.waitFor(() -> home.container.getChildAt(0) instanceof ContentShowView));
		DetailTest.page(home, "A new article is out");

		BaseActivity activity = base();
		// The extra parameters are appended as they stand, so they start with "&"; the server
		// records Note from them.
		ActionLauncher.sendRequest(activity, "/content/Submit", "&Note=hello");
		AlertDialog answer = waitForDialog();
		assertEquals("hello", stub.ContentServer.lastParams("Submit").get("Note"));
		assertTrue(shadowOf(answer).getMessage().toString().startsWith("Received"));
		click(answer, DialogInterface.BUTTON_NEGATIVE);
		ActionLauncher.sendRequest(activity, "/passport/UserLogin", "&u=nobody");
		// A passport request with an unknown user shows the server's error message in the same
		// dialog.
		assertEquals("No such user: nobody", shadowOf(waitForDialog()).getMessage().toString());
	}

}
