/*
 * Drives module pages (action type 2) end to end under Robolectric. Each test builds an action
 * with page, launches it from a home BaseActivity through open, and builds the BaseActivity that
 * the launch started. open keeps that screen's controller in the static screen field so a test can
 * destroy it later. rendered waits through TestSupport.waitFor until the page's native layout has
 * children, and find walks the view tree for a widget type. alert picks the latest showing dialog
 * that is not a ProgressDialog, and requestsFor counts the page requests the stub server has
 * logged for one action id.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2303201.component.ModulePageLayout;
import cn.ralrotra.client2303201.view.ModulePageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.ContentServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.EditTextItemLayout;
import unnamed.GalleryPageLayout;
import unnamed.GridLayoutView;
import unnamed.ListInfo;
import unnamed.ListLayoutView;
import unnamed.TextItemLayout;

/**
 * Module pages (action type 2): open a page and tap a module item, search from it, the
 * HTML page, and the load error and failed status paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

	@Before
	public void setUp() {
		// Every test reads pages, params or request logs from the stub content server, so it must
		// be running before any activity is built.
		TestSupport.startServer();
	}

	/**
	 * The id serves as both actionId and title. The tests use page1 for a native page, page2 for
	 * an HTML page and nosuchpage for a failed status.
	 */
	private static ActionItem page(String id) {
		ActionItem action = new ActionItem();
		action.actionType = 2;
		action.zid = "1";
		action.actionId = id;
		action.title = id;
		return action;
	}

	/**
	 * Holds the controller of the screen the latest open call built. Each open overwrites it, so
	 * j08 destroys exactly the screen whose gallery thread it is watching.
	 */
	private static ActivityController<BaseActivity> screen;

	/** Starts the action from a BaseActivity and builds the BaseActivity it opens (screen). */
	private static BaseActivity open(ActionItem action) {
		// The launcher needs a live activity to start from. The activity it starts is only
		// recorded by the shadow, not run.
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.startAction(home, action, null);
		// getNextStartedActivity takes the recorded intent off the shadow's queue, so a later call
		// will not see it again.
		Intent intent = shadowOf(home).getNextStartedActivity();
		screen = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		return screen.get();
	}

	/** The threads that step a page's galleries. */
	private static Set<Thread> steppers() {
		// Scans the stack of every live thread. A thread with any frame from a class whose name
		// ends in AutoScrollRunnable is collected, and the set keeps it once even when several
		// frames match.
		Set<Thread> found = new HashSet<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().endsWith("AutoScrollRunnable")) {
					found.add(thread.getKey());
				}
			}
		}
		return found;
	}

	private static ModulePageView pageView(BaseActivity activity) {
		// Assumes the screen placed its ModulePageView as the first child of its container; any
		// other child fails the cast.
		return (ModulePageView) activity.container.getChildAt(0);
	}

	/** The native page of the activity, once drawn. */
	private static ModulePageLayout rendered(BaseActivity activity) throws Exception {
		// The layout gains children only after the page data arrives, so waitFor keeps running the
		// main looper until then. If waitFor gives up after 15 s, the assert fails here.
		final ModulePageLayout layout = ModulePageView.getRenderer(pageView(activity));
		assertTrue(TestSupport.waitFor(() -> layout.getChildCount() > 0));
		return layout;
	}

	@SuppressWarnings("unchecked")
	private static <T> T find(View view, Class<T> type) {
		// Searches depth first, testing the view before its children. The first match in child
		// order wins, so when several views share a type only the first one reached is returned.
		if (type.isInstance(view)) {
			return (T) view;
		}
		// A view that is not a ViewGroup fails the loop condition at once, so it yields null
		// unless it matched above.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The showing alert that is not the progress spinner. */
	private static AlertDialog alert() {
		// Only the most recent dialog is looked at, so an alert behind a newer dialog is missed.
		// Null comes back while that dialog is a ProgressDialog or not showing, which lets waitFor
		// poll on this method.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing() ? (AlertDialog) dialog : null;
	}

	private static int requestsFor(String actionId) {
		int count = 0;
		// Iterates over a copy, so requests logged while counting cannot disturb the loop.
		for (String request : new ArrayList<String>(ContentServer.requests)) {
			// The trailing & after the id keeps page1 from also matching an ActionID such as
			// page10. For example, one Page request carrying ActionID=nosuchpage& adds 1.
			count += request.contains("/content/Page.") && request.contains("ActionID=" + actionId + "&") ? 1 : 0;
		}
		return count;
	}

	@Test
	public void j08ModulesRenderAndTapStartsDefaultAction() throws Exception {
		// Stepper threads left alive by earlier tests are recorded first, then subtracted below,
		// so that only this screen's own threads remain.
		Set<Thread> others = steppers();
		BaseActivity activity = open(page("page1"));
		ModulePageLayout layout = rendered(activity);
		assertNotNull(find(layout, GalleryPageLayout.class));
		// Display mode 3 shows each tile's title.
		GridView grid = find(layout, GridLayoutView.class).gridView;
		assertEquals("Photos", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.listitem_title)).getText().toString());
		assertNotNull(find(layout, TextItemLayout.class));
		ListView list = find(layout, ListLayoutView.class).listView;
		assertEquals(2, list.getAdapter().getCount());

		// The first row has two actions; the one flagged isDefault (content1) starts, with the row.
		list.getAdapter().getView(0, null, list).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("content1", ((ActionItem) started.getSerializableExtra("ActionItem")).actionId);
		assertNotNull(started.getSerializableExtra("InnerItem"));

		// Closing the screen ends its gallery's stepping.
		Set<Thread> mine = steppers();
		mine.removeAll(others);
		// The test expects exactly one new stepper thread for this screen.
		assertEquals(1, mine.size());
		screen.destroy();
		for (Thread thread : mine) {
			// join waits up to 5 s for each thread; a thread still alive after that fails the
			// test.
			thread.join(5000);
			assertFalse(thread.isAlive());
		}
	}

	@Test
	public void j09SearchOpensListWithKeyword() throws Exception {
		final BaseActivity activity = open(page("page1"));
		EditTextItemLayout box = find(rendered(activity), EditTextItemLayout.class);
		box.editText.setText("Product 5");
		// The search button is taken as the first Button inside the search box, in depth-first
		// order.
		find(box, Button.class).performClick();
		// The search completes off the main thread, so the test polls until a started activity is
		// recorded. peek leaves the intent queued for the read two lines below.
		assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		// The last request to the server's List resource must carry ActionID list0.
		assertEquals("list0", ContentServer.lastParams("List").get("ActionID"));
		// Only the items holding the words are listed: Product 5 and 50 to 55.
		assertEquals(7, ((ListInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ListInfo")).items.size());
		// Words that no item holds: the answer's message says so, naming them.
		box.editText.setText("oolong & pu'er 50%");
		find(box, Button.class).performClick();
		assertTrue(TestSupport.waitFor(() -> alert() != null));
		// The message must quote the keyword exactly, with its ampersand, apostrophe and percent
		// sign intact.
		assertTrue(shadowOf(alert()).getMessage().toString().contains("\"oolong & pu'er 50%\""));
	}

	@Test
	public void htmlPageShowsInWebView() throws Exception {
		// page2 is an HTML page, so its view shows a WebView in place of the native layout.
		ModulePageView view = pageView(open(page("page2")));
		final WebView web = ModulePageView.getWebView(view);
		// The shadow records each loadDataWithBaseURL call, and the test waits until one has been
		// recorded.
		assertTrue(TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("About us"));
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, ModulePageView.getContentLayout(view).getVisibility());
	}

	@Test
	public void loadErrorRetryLoadsAgain() throws Exception {
		ActionItem action = page("page1");
		// Points the action at an unreachable server, so the first load fails and an error alert
		// shows.
		action.server = "http://localhost:1";
		BaseActivity activity = open(action);
		assertTrue(TestSupport.waitFor(() -> alert() != null));
		// The retry uses the activity's own action, so the server is cleared on that object, not
		// on the local one. The test passes only if the page then renders from the stub server.
		activity.action.server = "";
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		rendered(activity);
	}

	@Test
	public void failedStatusOffersRetry() throws Exception {
		// The stub server answers nosuchpage with a failed status, which shows a chooser of items
		// rather than a message.
		open(page("nosuchpage"));
		assertTrue(TestSupport.waitFor(() -> alert() != null));
		ShadowAlertDialog chooser = shadowOf(alert());
		// No actions: Retry and Cancel.
		assertEquals(2, chooser.getItems().length);
		// The count taken before the click lets the retry be checked as exactly one more request.
		final int before = requestsFor("nosuchpage");
		// Item 0 is Retry.
		chooser.clickOnItem(0);
		assertTrue(TestSupport.waitFor(() -> requestsFor("nosuchpage") == before + 1));
	}
}
