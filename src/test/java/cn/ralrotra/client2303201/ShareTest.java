/*
 * Covers outgoing actions against the stub content server. These are ShareActivity's targets with
 * the site share that posts and opens the server's form, and WeChat link sharing with
 * WXEntryActivity's answer toasts. They also include the pay list with Alipay orders and signature
 * checks, and the QR scan launch. install registers a package with the shadow package manager so
 * that WeChat or Alipay checks find it, and alertShows polls for the latest alert to show a given
 * message. OrderSubmitter.testPayer is a static hook; it is reset to null after every test so that
 * no answer leaks into the next.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2303201.wxapi.WXEntryActivity;

import com.google.zxing.client.android.CaptureActivity;

import com.tencent.mm.sdk.openapi.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import stub.ContentServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.OrderSubmitter;
import unnamed.ShareResponse;

/**
 * Share (server targets and WeChat), WeChat's answer, pay and QR scan, against the stub server
 * and the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@After
	public void tearDown() {
		OrderSubmitter.testPayer = null;
	}

	/**
	 * The type picks the screen: the tests use 3 for share, 15 for pay, 103 for scan and 104 for a
	 * WeChat link. The id serves as both actionId and title.
	 */
	private static ActionItem action(int type, String id) {
		ActionItem action = new ActionItem();
		action.actionType = type;
		action.zid = "1";
		action.actionId = id;
		action.title = id;
		return action;
	}

	private static BaseActivity base() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * String.valueOf turns a null message into the text "null" rather than throwing. A missing
	 * latest alert throws NullPointerException, which waitFor treats as not yet.
	 */
	private static boolean alertShows(String message) throws Exception {
		return TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	/**
	 * Only the package name is set, and that is enough for the WeChat and Alipay checks here to
	 * find the app installed.
	 */
	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * Builds a fresh row from the adapter on each call, with a null convertView, instead of
	 * reading a child already on screen.
	 */
	private static View row(BaseActivity screen, int position) {
		ListView list = (ListView) screen.container.getChildAt(0);
		return list.getAdapter().getView(position, null, list);
	}

	private static <T> T last(List<T> list) {
		// Throws IndexOutOfBoundsException on an empty list, which waitFor treats as not yet.
		return list.get(list.size() - 1);
	}

	@Test
	public void shareToTheSitePostsTheShareAndOpensTheServersForm() throws Exception {
		// Share type 3 with an empty image URL; the title and description set here are what the
		// server must later receive.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
				.putExtra("ActionItem", action(3, "weibo1")).putExtra("Title", "Shared from Ann")
				.putExtra("ImageURL", "").putExtra("Description", "Hi there");
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		ListView list = (ListView) activity.container.getChildAt(0);
		// There are three targets, and the site share is the third.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(activity.getString(R.string.share_site), ((TextView) row(activity, 2).findViewById(R.id.share_item_label)).getText().toString());

		// WeChat targets need WeChat: nothing is sent without it.
		int shares = ContentServer.shares.size();
		list.performItemClick(row(activity, 0), 0, 0);
		assertTrue(alertShows(activity.getString(R.string.msg_no_weixin)));
		assertEquals(shares, ContentServer.shares.size());

		// performItemClick takes the row, its position and an id; here the id equals the position.
		list.performItemClick(row(activity, 2), 2, 2);
		assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		Intent form = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), form.getComponent().getClassName());
		// The form is a BaseActivity carrying the server's successful share answer, the original
		// action of type 3, and ShareType 3.
		assertTrue(((ShareResponse) form.getSerializableExtra("ApiFormShowList")).status.success);
		assertEquals(3, ((ActionItem) form.getSerializableExtra("ActionItem")).actionType);
		assertEquals(3, form.getIntExtra("ShareType", 0));
		// The stub server records each share post as a map, and the newest one must hold the
		// fields from the intent.
		Map<String, String> share = last(ContentServer.shares);
		assertEquals("weibo1", share.get("ActionItem"));
		assertEquals("Shared from Ann", share.get("title"));
		assertEquals("3", share.get("sharetype"));
		assertEquals("Hi there", share.get("description"));
		// The share task closes the screen on its own thread, right after starting the form.
		assertTrue(TestSupport.waitFor(activity::isFinishing));

		// The form sends the share's type with its fields.
		Robolectric.buildActivity(BaseActivity.class, form).setup().get().findViewById(R.id.compose_send).performClick();
		// The form's submission must carry ShareType "3" along with its fields.
		assertTrue(TestSupport.waitFor(() -> "3".equals(last(ContentServer.submissions).get("ShareType"))));
	}

	@Test
	public void weChatShareNeedsWeChatAndHandsItTheLink() throws Exception {
		BaseActivity activity = base();
		// Type 104 shares a link through WeChat; without the WeChat package, launching it only
		// shows an alert.
		ActionItem link = action(104, "link");
		link.sourceId = "http://localhost:8311/page";
		link.description = "About it";
		ActionLauncher.startAction(activity, link, null);
		assertTrue(alertShows(activity.getString(R.string.toast_no_weixin)));

		install("com.tencent.mm");
		ActionLauncher.startAction(activity, link, null);
		// The WeChat hand-off is recorded on the application's shadow rather than the activity's,
		// so it is polled there.
		assertTrue(TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The intent targets the WeChat package. It carries the action title (here its id), the
		// description and the link as wx_ extras.
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("link", sent.getStringExtra("wx_title"));
		assertEquals("About it", sent.getStringExtra("wx_description"));
		assertEquals(link.sourceId, sent.getStringExtra("wx_url"));
	}

	@Test
	public void weChatsAnswerIsToldAndTheEntryScreenCloses() {
		// ERR_OK shows the "Shared" toast and the entry screen finishes at once; ERR_USER_CANCEL
		// shows the wx_resp_cancel string instead.
		WXEntryActivity ok = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("wx_errcode", BaseResp.ErrCode.ERR_OK)).setup().get();
		assertEquals("Shared", ShadowToast.getTextOfLatestToast());
		assertTrue(ok.isFinishing());
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("wx_errcode", BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
		assertEquals(ok.getString(R.string.wx_resp_cancel), ShadowToast.getTextOfLatestToast());
	}

	private static PaylistActivity openPay() throws Exception {
		BaseActivity activity = base();
		ActionItem pay = action(15, "pay1");
		// With uiControl set to "1", the pay action must open PaylistActivity.
		pay.uiControl = "1";
		ActionLauncher.startAction(activity, pay, null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PaylistActivity.class.getName(), intent.getComponent().getClassName());
		PaylistActivity screen = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
		// The list's adapter is set only after the methods load, so it is polled for.
		assertTrue(TestSupport.waitFor(() -> ((ListView) screen.container.getChildAt(0)).getAdapter() != null));
		return screen;
	}

	@Test
	public void payListsTheMethodsAndAnUnpaidOrderKeepsTheScreen() throws Exception {
		PaylistActivity screen = openPay();
		assertEquals(2, ((ListView) screen.container.getChildAt(0)).getAdapter().getCount());
		assertEquals("Alipay", ((TextView) row(screen, 0).findViewById(R.id.pay_item_text)).getText().toString());

		// Without the Alipay plugin a pick only tries to fetch it.
		int orders = ContentServer.orders.size();
		row(screen, 0).performClick();
		assertTrue(alertShows(screen.getString(R.string.alipay_plugin_missing)));
		assertEquals(orders, ContentServer.orders.size());

		// Once installed, a pick on row 0 submits an order with ActionID pay1 and PayType 1, and
		// ends with the alpay_error_1 alert.
		install("com.alipay.android.app");
		row(screen, 0).performClick();
		assertTrue(alertShows(screen.getString(R.string.alpay_error_1)));
		assertEquals("pay1", last(ContentServer.orders).get("ActionID"));
		assertEquals("1", last(ContentServer.orders).get("PayType"));

		// The second channel's plugin is missing: it offers to install it.
		row(screen, 1).performClick();
		assertTrue(alertShows(screen.getString(R.string.pay_query_msg)));
		// Row 1 submits PayType 2, and the screen stays open.
		assertEquals("2", last(ContentServer.orders).get("PayType"));
		assertFalse(screen.isFinishing());
	}

	/** What Alipay would answer for a paid order: its content signed as MD5(content + key). */
	private static String signed(String orderNo, String key) {
		// The content is out_trade_no="<orderNo>". Its MD5 is taken over the UTF-8 bytes of the
		// content followed by the key.
		String content = "out_trade_no=\"" + orderNo + "\"";
		String md5;
		try {
			// BigInteger with signum 1 reads the digest as positive, and %032x pads to 32
			// lowercase hex digits. So a digest whose first byte is 0x0a prints as 0a…, not a…,
			// and keeps its full length.
			md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest((content + key).getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Wraps the signed content in a result with resultStatus 9000, the status the check below
		// expects for a paid order.
		return "resultStatus={9000};memo={};result={" + content + "&sign_type=\"MD5\"&sign=\"" + md5 + "\"}";
	}

	private static String keyOf(String orderNo) {
		// Holds the order list's monitor during the scan, so code that adds orders under the same
		// lock cannot change the list mid-loop.
		synchronized (ContentServer.orders) {
			for (Map<String, String> order : ContentServer.orders) {
				if (orderNo.equals(order.get("orderNo"))) {
					return order.get("signKey");
				}
			}
		}
		// An order number that is not found yields the empty string as its key.
		return "";
	}

	@Test
	public void onlyAPaymentSignedWithTheOrdersKeyClosesThePayScreen() throws Exception {
		PaylistActivity screen = openPay();
		install("com.alipay.android.app");
		String checkFailed = screen.getString(R.string.alpay_check_failed);

		// A 9000 status whose result carries no signature must fail the check.
		OrderSubmitter.testPayer = orderNo -> "resultStatus={9000};memo={};result={}";
		row(screen, 0).performClick();
		assertTrue(alertShows(checkFailed));

		// A well-formed signature made with the wrong key fails too.
		OrderSubmitter.testPayer = orderNo -> signed(orderNo, "not the order's key");
		// The previous alert is dismissed so that alertShows waits for a new one, instead of
		// matching the first alert that is still showing.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		row(screen, 0).performClick();
		assertTrue(alertShows(checkFailed));
		assertFalse(screen.isFinishing());

		// Signed with the key the server stored for that order, the payment passes, and the screen
		// finishes with result code 1.
		OrderSubmitter.testPayer = orderNo -> signed(orderNo, keyOf(orderNo));
		row(screen, 0).performClick();
		assertTrue(TestSupport.waitFor(() -> screen.isFinishing()));
		assertEquals(1, shadowOf(screen).getResultCode());
	}

	@Test
	public void qrScanStartsTheScannerWithTheAction() {
		BaseActivity activity = base();
		// Type 103 opens the zxing CaptureActivity, with the action passed as an extra.
		ActionLauncher.startAction(activity, action(103, "scan1"), null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("scan1", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
	}
}
