/*
 * Robolectric tests that open detail screens through ActionLauncher.startAction with action type
 * 10, then check what the resulting BaseActivity shows and what it sends to the stub server. The
 * open helper builds the launching screen, takes the intent that screen started, and builds the
 * detail screen from it, waiting until the detail's container holds a view. The page helper then
 * waits for the WebView's loaded HTML to contain a given text. Web behaviour is exercised by
 * calling the shadow's WebViewClient, WebChromeClient and DownloadListener directly, and server
 * effects are read from ContentServer's recorded requests, parameters and page records.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2303201.view.ContentShowView;

import java.util.Map;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.WeiboStatus;

/**
 * Detail pages (action type 10) against the stub server: a content page with its links, downloads
 * and page records, a product, a person, a microblog status, and the content page's faults.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	@Before
	public void setUp() {
		// Runs before every test, so each detail load finds the server up.
		TestSupport.startServer();
	}

	/**
	 * Starts a type-10 action from a screen and opens the detail screen that it starts.
	 */
	private static BaseActivity open(String id) throws Exception {
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.actionType = 10;
		action.zid = "1";
		action.actionId = id;
		action.title = id;
		ActionLauncher.startAction(from, action, null);
		// The detail screen is built from the intent that the action started, so it receives the
		// action's extras.
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		// The screen is ready once the loaded detail view has been added to its container.
		assertTrue(TestSupport.waitFor(() -> detail.container.getChildCount() > 0));
		return detail;
	}

	/**
	 * Also used by CoreTest; it checks the last loadDataWithBaseURL call, so it sees pages built
	 * as HTML and not URLs loaded directly.
	 */
	static WebView page(BaseActivity activity, String text) throws Exception {
		WebView web = (WebView) activity.findViewById(R.id.content_web_view);
		assertTrue(TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text)));
		return web;
	}

	private static AlertDialog dialog() throws Exception {
		// A ProgressDialog is also an AlertDialog, so it is excluded in order to get the answer
		// rather than the loading spinner.
		assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int pageTwoRequests() {
		// Counts Detail requests for page 2; requiring "&" after "Page=2" keeps a request such as
		// Page=20 from counting.
		int count = 0;
		synchronized (stub.ContentServer.requests) {
			for (String request : stub.ContentServer.requests) {
				count += request.contains("/content/Detail.") && request.contains("Page=2&") ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void contentPageAddsItsNextPageAndStartsItsActions() throws Exception {
		// Night mode and the image preference reach the page and the server.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("NoOptimize", 1)
				.putBoolean("NightMode", true).commit();
		BaseActivity activity = open("content1");
		WebView web = page(activity, "Page one");
		// The black background in the HTML shows that night mode reached the page.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("background:#000"));
		// The NoOptimize value of 1 is sent to the server as a request parameter.
		assertEquals("1", stub.ContentServer.lastParams("Detail").get("NoOptimize"));

		WebViewClient client = shadowOf(web).getWebViewClient();
		// A return of true means the app handled actionitems:0 itself, here by starting the page's
		// first action, so the WebView does not load it.
		assertTrue(client.shouldOverrideUrlLoading(web, "actionitems:0"));
		assertEquals("commodity1", shadowOf(activity).getNextStartedActivity().getStringExtra("ActionID"));
		// Closing the page's alert lets its script go on.
		JsResult[] closed = new JsResult[1];
		// The JsResult's listener stores the result once it is confirmed or cancelled, so
		// closed[0] is still null until the dialog closes.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", new JsResult(r -> closed[0] = r));
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(closed[0].getResult());

		// The zhui page link carries SourceID and PageParam, which are forwarded as the next page
		// request's parameters.
		client.shouldOverrideUrlLoading(web, "zhui://page?SourceID=article1&PageParam=p2");
		page(activity, "Page two");
		// The next page follows the first one.
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// The second page is appended after the first rather than replacing it.
		assertTrue(html.indexOf("Page one") < html.indexOf("Page two"));
		Map<String, String> request = stub.ContentServer.lastParams("Detail");
		assertEquals("2", request.get("Page"));
		assertEquals("p2", request.get("PageParam"));
		assertEquals("article1", request.get("SourceID"));
	}

	@Test
	public void downloadLinkAsksThenHandsTheFileOn() throws Exception {
		BaseActivity activity = open("content1");
		WebView web = page(activity, "Page one");
		String url = "http://localhost:8311/images/photo1.png";
		// A download arriving from the page is not started at once; a dialog asks first.
		shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "image/png", 0);
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		// After the positive button, the file's URL is handed to another app through ACTION_VIEW.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
	}

	@Test
	public void finishedWebPageIsRecordedOnTheServer() throws Exception {
		BaseActivity activity = open("content1");
		WebView web = page(activity, "Page one");
		WebViewClient client = shadowOf(web).getWebViewClient();
		String url = "http://localhost:8311/tea";
		// A return of false leaves an ordinary http link for the WebView to load itself.
		assertFalse(client.shouldOverrideUrlLoading(web, url));
		int before = stub.ContentServer.pageRecords.size();
		// Finishing a page sends its URL to the server, which adds it to pageRecords.
		client.onPageFinished(web, url);
		assertTrue(TestSupport.waitFor(() -> stub.ContentServer.pageRecords.size() > before));
		assertEquals(url, stub.ContentServer.pageRecords.get(stub.ContentServer.pageRecords.size() - 1));
	}

	@Test
	public void commodityShowsTheProduct() throws Exception {
		BaseActivity activity = open("commodity1");
		TextView title = (TextView) activity.findViewById(R.id.commodity_title);
		assertTrue(TestSupport.waitFor(() -> title.getText().toString().equals("Blue teapot")));
		TextView original = (TextView) activity.findViewById(R.id.commodity_original_price);
		assertEquals("79.00", original.getText().toString());
		// The original price is struck through; the current price is shown beside it.
		assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("59.00", ((TextView) activity.findViewById(R.id.commodity_price)).getText().toString());
	}

	@Test
	public void personShowsProfileCountsButtonsAndPosts() throws Exception {
		BaseActivity activity = open("person1");
		TextView name = (TextView) activity.findViewById(R.id.person_name);
		assertTrue(TestSupport.waitFor(() -> name.getText().toString().equals("Li Lei")));
		assertEquals("12", ((TextView) activity.findViewById(R.id.person_posts_count)).getText().toString());
		assertEquals("Follow", ((TextView) activity.findViewById(R.id.person_relation)).getText().toString());
		// The message button stays disabled for this person.
		assertFalse(activity.findViewById(R.id.person_message).isEnabled());
		ListView posts = (ListView) activity.findViewById(R.id.person_post_list);
		assertEquals(2, posts.getAdapter().getCount());
		// Tapping a post row opens that status as a detail action.
		posts.getAdapter().getView(0, null, posts).performClick();
		assertEquals("weibo1", shadowOf(activity).getNextStartedActivity().getStringExtra("ActionID"));
	}

	@Test
	public void microblogShowsCommentsLoadsMoreAndSwitchesToReposts() throws Exception {
		BaseActivity activity = open("weibo1");
		ListView list = (ListView) activity.findViewById(R.id.weiboDetail_C);
		assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null));
		assertEquals("Han Meimei", ((TextView) activity.findViewById(R.id.weiboDetail_B)).getText().toString());
		// The status's image shows and opens the preview; the buttons show their words.
		assertTrue(activity.findViewById(R.id.weiboDetail_D).isShown());
		activity.findViewById(R.id.weiboDetail_D).performClick();
		assertEquals(ImageViewDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Repost", ((TextView) ((ViewGroup) activity.findViewById(R.id.weiboDetailRepostLayout)).getChildAt(0)).getText().toString());
		assertEquals("Share", ((TextView) ((ViewGroup) activity.findViewById(R.id.weiboDetailLikeLayout)).getChildAt(0)).getText().toString());
		assertEquals("Reply", ((TextView) ((ViewGroup) activity.findViewById(R.id.weiboDetailReplyLayout)).getChildAt(0)).getText().toString());
		// Two comments and the "more" row, which loads page two in its place.
		assertEquals(3, list.getAdapter().getCount());
		list.getAdapter().getView(2, null, list).performClick();
		assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItem(2) instanceof WeiboStatus));
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Jim", ((WeiboStatus) list.getAdapter().getItem(2)).user.name);
		assertEquals("2", stub.ContentServer.lastParams("Detail").get("Page"));

		// This click switches the list to reposts, and the next one switches back to the comments,
		// each reloading the list.
		activity.findViewById(R.id.weiboDetailReplyCount).performClick();
		assertTrue(TestSupport.waitFor(() -> list.getAdapter().getCount() == 1));
		assertEquals("Lily", ((WeiboStatus) list.getAdapter().getItem(0)).user.name);
		// Back on the comments, "more" loads page two again.
		activity.findViewById(R.id.weiboDetailCountTime).performClick();
		assertTrue(TestSupport.waitFor(() -> list.getAdapter().getCount() == 3));
		list.getAdapter().getView(2, null, list).performClick();
		assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItem(2) instanceof WeiboStatus));
		assertEquals("Jim", ((WeiboStatus) list.getAdapter().getItem(2)).user.name);
	}

	@Test
	public void failedPageStatusOffersItsActionsAndRetryLoadsAgain() throws Exception {
		BaseActivity activity = open("contentfail");
		WebView web = page(activity, "Page one");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zhui://page?PageParam=p2");
		AlertDialog chooser = dialog();
		CharSequence[] items = shadowOf(chooser).getItems();
		// The failed status offers 3 choices, the first being the status's own action.
		assertEquals(3, items.length);
		assertEquals("Read the article", items[0].toString());
		int before = pageTwoRequests();
		// Item 1 is the retry, which requests page two again, so the count rises over the
		// baseline.
		shadowOf(chooser).clickOnItem(1);
		assertTrue(TestSupport.waitFor(() -> pageTwoRequests() > before));
	}

	@Test
	public void pageLoadErrorOffersRetryAndCloseEndsTheScreen() throws Exception {
		BaseActivity activity = open("content1");
		WebView web = page(activity, "Page one");
		// The server goes away before the next page.
		ContentShowView.getActionItem((ContentShowView) activity.container.getChildAt(0)).server = "http://localhost:1";
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zhui://page?PageParam=p2");
		AlertDialog error = dialog();
		assertTrue(shadowOf(error).getMessage().length() > 0);
		// Closing the error dialog finishes the screen instead of leaving a half-loaded page.
		click(error, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}
}
