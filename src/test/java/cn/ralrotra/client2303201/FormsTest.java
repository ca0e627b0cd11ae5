/*
 * Robolectric tests drive the app's form screen, HTML mode screen and PhoneGap screen against the
 * stub content server that TestSupport starts before each test. Form tests build a BaseActivity,
 * launch or bind an action, then check what ContentServer.submissions recorded and which alert is
 * showing. shownAlert ignores progress dialogs, so a spinner is not mistaken for the answer. HTML
 * tests call the WebView shadow's chrome client and download listener directly, then check the
 * dialogs, picker requests and intents that follow. The PhoneGap test reaches its screen through
 * the home config's link actions and turns System.exit into an exception so the test JVM survives
 * the exit path.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsResult;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralrotra.client2303201.view.ActionView;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import stub.ContentServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MenuGroup;
import unnamed.ShareResponse;

/**
 * Server forms, HTML mode and the PhoneGap screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
	/**
	 * Handed to HtmlModeActivity as its "url" extra, so the WebView shadow records it as the first
	 * load; the history test appends "?page=2" to it for a second entry.
	 */
	private static final String PAGE = "http://localhost:8311/images/banner.png";

	@Before
	public void setUp() {
		// The tests read ContentServer.submissions relative to a size taken just before they send,
		// rather than assuming the list starts empty.
		TestSupport.startServer();
	}

	/** A type-3 action started from a BaseActivity, followed into the form screen it opens. */
	private BaseActivity openForm() throws Exception {
		// This first screen only serves as the context for the launch: actionType 3 makes
		// ActionLauncher start another activity, which is the form.
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.actionType = 3;
		action.zid = "1";
		action.actionId = "form1";
		action.title = "Feedback";
		ActionLauncher.startAction(home, action, null);
		// The start does not happen at once, so the test polls; peek leaves the intent queued so
		// the next line can take it.
		assertTrue(TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
		// The recorded intent is replayed into a second BaseActivity, and that screen is the form
		// the tests drive.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static AlertDialog shownAlert() {
		// The latest alert may be a ProgressDialog, which extends AlertDialog, or one already
		// dismissed; only a showing, non-progress alert is returned, otherwise null, so waitFor
		// can poll until the real answer or error appears.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog : null;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the click queued, such as the dismissal and its
		// listeners, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Map<String, String> lastSubmission() {
		// Fails on an empty list, so callers first check that the size grew.
		return ContentServer.submissions.get(ContentServer.submissions.size() - 1);
	}

	@Test
	public void formSubmitSendsFieldsAndShowsAnswer() throws Exception {
		BaseActivity form = openForm();
		((EditText) form.findViewById(R.id.compose_edit)).setText("café 打印机");
		// The counter reads typed/limit: "café 打印机" is 8 characters (c, a, f, é, space and three
		// CJK characters) against the 140 limit.
		assertEquals("8/140", ((TextView) form.findViewById(R.id.compose_counter)).getText().toString());
		final int before = ContentServer.submissions.size();
		form.findViewById(R.id.compose_send).performClick();
		assertTrue(TestSupport.waitFor(() -> shownAlert() != null));
		// Exactly one new entry shows that one tap posts the form once.
		assertEquals(before + 1, ContentServer.submissions.size());
		// The stub records fields by name: Content keeps the non-ASCII text intact, and Public
		// "1", Name "Guest" and ActionID "form1" come from the form and the action.
		assertEquals("café 打印机", lastSubmission().get("Content"));
		assertEquals("1", lastSubmission().get("Public"));
		assertEquals("Guest", lastSubmission().get("Name"));
		assertEquals("form1", lastSubmission().get("ActionID"));
		// The chooser: the answer's actions, load more, close; load more adds the last page's actions.
		assertTrue(shadowOf(shownAlert()).getTitle().toString().startsWith("Received"));
		// Four items means two actions from the answer, then load more at index 2, then close at
		// index 3.
		assertEquals(4, shadowOf(shownAlert()).getItems().length);
		shadowOf(shownAlert()).clickOnItem(2);
		// Clicking load more requests page 2; the test waits until the rebuilt chooser's third
		// item reads "Start page".
		assertTrue(TestSupport.waitFor(() -> "Start page".equals(shadowOf(shownAlert()).getItems()[2].toString())));
		assertEquals("2", lastSubmission().get("Page"));
		shadowOf(shownAlert()).clickOnItem(0);
		// Item 0 is the answer's first action; its ActionItem travels in the started intent with
		// actionId content1.
		assertEquals("content1", ((ActionItem) shadowOf(form).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void attachmentPickedInFileBrowserIsUploaded() throws Exception {
		BaseActivity form = openForm();
		File file = File.createTempFile("notes", ".txt");
		// Ten UTF-8 bytes, so the stub reports the attachment size as 10.
		Files.write(file.toPath(), "ten bytes!".getBytes("UTF-8"));
		form.findViewById(R.id.action_item_left).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		// The left action button opens the file browser for a result; the form uses request code 3
		// for it.
		assertEquals(3, pick.requestCode);
		FileListActivity browser = Robolectric.buildActivity(FileListActivity.class, pick.intent).setup().get();
		// The browser is given the temp file's folder with only that file in it, so the listing
		// does not depend on what else the temp directory holds; the file's row is at position 1.
		FileListActivity.showDirectory(browser, file.getParent(), new File[] { file });
		browser.listView.getAdapter().getView(1, null, browser.listView).performClick();
		// Confirming the pick makes the browser set RESULT_OK and its result intent.
		click(shownAlert(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
		// The browser's result intent is passed back to the form under the same request, as the
		// system would deliver it.
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(browser).getResultIntent());
		final int before = ContentServer.submissions.size();
		form.findViewById(R.id.compose_send).performClick();
		assertTrue(TestSupport.waitFor(() -> ContentServer.submissions.size() > before));
		// The stub describes an uploaded attachment as "file:" + name + ":" + byte count, so 10
		// matches the bytes written above.
		assertEquals("file:" + file.getName() + ":10", lastSubmission().get("Attachment"));
		assertEquals("Guest", lastSubmission().get("Name"));
	}

	@Test
	public void composeStopsAt140AndFailedSubmitShowsError() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		// No server is expected on port 1, so the send fails to connect.
		action.server = "http://localhost:1";
		ActionView view = new ActionView(activity);
		// The view is bound directly, without a launch, with a compose section whose field is
		// named Content.
		view.bind(activity, action, new ShareResponse("{\"compose\":{\"name\":\"Content\"}}"), 0);
		activity.container.addView(view);
		EditText edit = (EditText) view.findViewById(R.id.compose_edit);
		TextView counter = (TextView) view.findViewById(R.id.compose_counter);
		// A 150-character string of 'x', built from a zero-filled char array; the edit's limit
		// cuts it to 140.
		edit.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, edit.length());
		assertEquals("140/140", counter.getText().toString());
		// At the limit the counter reads "140/140" and turns red.
		assertEquals(Color.RED, counter.getCurrentTextColor());
		final int before = ContentServer.submissions.size();
		view.findViewById(R.id.compose_send).performClick();
		assertTrue(TestSupport.waitFor(() -> shownAlert() != null));
		assertTrue(shadowOf(shownAlert()).getMessage().length() > 0);
		// The failure shows a non-empty message and adds nothing to the stub's submissions.
		assertEquals(before, ContentServer.submissions.size());
	}

	private static HtmlModeActivity openHtml() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlModeActivity.class).putExtra("url", PAGE);
		return Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
	}

	@Test
	public void htmlModeNavigatesShowsAlertsAndAsksBeforeExit() {
		HtmlModeActivity html = openHtml();
		ShadowWebView web = shadowOf(html.webView);
		assertEquals(PAGE, web.getLastLoadedUrl());
		// Two history entries make back and forward possible; the shadow counts each call.
		web.pushEntryToHistory(PAGE);
		web.pushEntryToHistory(PAGE + "?page=2");
		html.findViewById(R.id.html_back).performClick();
		assertEquals(1, web.getGoBackInvocations());
		html.findViewById(R.id.html_forward).performClick();
		assertEquals(1, web.getGoForwardInvocations());
		JsResult[] closed = new JsResult[1];
		// The JsResult's listener captures the result when the dialog confirms or cancels it.
		web.getWebChromeClient().onJsAlert(html.webView, PAGE, "Hello from the page", new JsResult(r -> closed[0] = r));
		assertEquals("Hello from the page", shadowOf(shownAlert()).getMessage().toString());
		click(shownAlert(), DialogInterface.BUTTON_NEGATIVE);
		// The closed alert lets the page's script go on.
		assertTrue(closed[0].getResult());
		// An <input type=file> opens the picker, and the pick reaches the page.
		Uri[][] picked = new Uri[1][];
		// The callback stores the Uri array the screen passes on.
		web.getWebChromeClient().onShowFileChooser(html.webView, uris -> picked[0] = uris, null);
		ShadowActivity.IntentForResult pick = shadowOf(html).getNextStartedActivityForResult();
		// The HTML screen asks for the file pick with request code 1.
		assertEquals(1, pick.requestCode);
		Uri file = Uri.parse("content://files/notes.txt");
		// The picked Uri comes back as the result intent's data, and the screen hands it to the
		// page's callback as the first array element.
		shadowOf(html).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0][0]);
		// With no history left, the back arrow asks whether to exit; the negative button keeps the
		// screen open with RESULT_CANCELED.
		web.setCanGoBack(false);
		html.findViewById(R.id.html_back_arrow).performClick();
		assertEquals(html.getString(R.string.exitcaozoy), shadowOf(shownAlert()).getMessage().toString());
		click(shownAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(html).getResultCode());
		assertFalse(html.isFinishing());
	}

	@Test
	public void htmlModeDownloadIsHandedOnAfterConfirm() {
		HtmlModeActivity html = openHtml();
		String file = "http://localhost:8311/files/report.zip";
		// The user agent and content disposition are empty; the mime type is zip and the length is
		// 10 bytes.
		shadowOf(html.webView).getDownloadListener().onDownloadStart(file, "", "", "application/zip", 10);
		// Only after the positive button does the screen start an ACTION_VIEW intent for the
		// file's URL.
		click(shownAlert(), DialogInterface.BUTTON_POSITIVE);
		Intent view = shadowOf(html).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(file, view.getDataString());
		// No screen of the app takes a server file: it goes to a browser or downloader.
		assertNull(html.getPackageManager().resolveActivity(view, 0));
	}

	@Test
	public void phoneGapBackAsksToExit() throws Exception {
		// The home data's link action opens the server's hybrid page in the hybrid screen.
		main host = Robolectric.buildActivity(main.class).setup().get();
		// main loads its config after setup, so the test waits until getConfig returns it.
		assertTrue(TestSupport.waitFor(() -> main.getConfig(host) != null));
		// Each type-101 action in every menu group is started; only the first started intent is
		// checked.
		for (MenuGroup group : main.getConfig(host).menuGroups) {
			for (ActionItem link : group.actions) {
				if (link.actionType == 101) {
					ActionLauncher.startAction(host, link, null);
				}
			}
		}
		Intent intent = shadowOf(host).getNextStartedActivity();
		// Resolving the intent against the manifest shows PhoneGap is the screen that handles it.
		assertEquals(PhoneGap.class.getName(), host.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		// The first back press shows the exit alert; the negative button leaves the result at
		// RESULT_CANCELED and the screen running.
		gap.onBackPressed();
		click(shownAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gap).getResultCode());
		assertFalse(gap.isFinishing());
		gap.onBackPressed();
		SecurityManager old = System.getSecurityManager();
		// This manager lets every permission check pass, so only checkExit acts: it throws,
		// turning System.exit into a SecurityException that the catch below absorbs.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(shownAlert(), DialogInterface.BUTTON_POSITIVE);
		} catch (RuntimeException expected) {
			// System.exit(0) was reached.
		} finally {
			// Restored in finally so later tests run under the previous manager whatever the click
			// throws.
			System.setSecurityManager(old);
		}
		// The screen set RESULT_OK and called finish before reaching System.exit.
		assertEquals(Activity.RESULT_OK, shadowOf(gap).getResultCode());
		assertTrue(gap.isFinishing());
	}
}
