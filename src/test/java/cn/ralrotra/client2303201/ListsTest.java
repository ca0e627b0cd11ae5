/*
 * Robolectric tests drive the five list views of action type 1, list styles 0 to 4, against the
 * stub server's list data. open builds a BaseActivity straight from an intent carrying the
 * ActionItem and waits until a view appears in its container. Tests then reach each view's inner
 * list or grid through static accessors, click rows, cells and tabs, and check the action id in
 * the next started intent. Further pages are triggered by scrolling to the end or calling scroll
 * listeners directly. lastList reads the parameters of the latest /content/List. request to
 * confirm which page was asked, and listRequests counts such requests so a retry can be detected.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.ralrotra.client2303201.view.CListFullView;
import cn.ralrotra.client2303201.view.CListGalleryView;
import cn.ralrotra.client2303201.view.CListGridImgTxtView;
import cn.ralrotra.client2303201.view.CListGridView;
import cn.ralrotra.client2303201.view.CListView;

import stub.ContentServer;
import unnamed.ActionItem;
import unnamed.CommodityFooterItem;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.GridScrollListener2;
import unnamed.ImageGridAdapter;
import unnamed.PhotoGridAdapter;

/**
 * The list views of action type 1, against the stub server's list data.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Before
	public void setUp() {
		// Each test reads the stub's request log relative to counts taken during the test, not
		// from an empty log.
		TestSupport.startServer();
	}

	/** Opens a list action in the generic screen and waits for its view. */
	private static BaseActivity open(int style, String id) throws Exception {
		ActionItem action = new ActionItem();
		action.actionType = 1;
		// listStyle picks which view class the container holds: 0 CListView, 1 CListGridView, 2
		// CListGalleryView, 3 CListGridImgTxtView, 4 CListFullView in these tests.
		action.listStyle = style;
		action.zid = "1";
		action.actionId = id;
		action.title = id;
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", action)).setup().get();
		// The view is added once the list data arrives, so the test polls for the container's
		// first child.
		assertTrue(TestSupport.waitFor(() -> activity.container.getChildCount() > 0));
		return activity;
	}

	/** Scrolls a list to its last row, as the user's fling would. */
	private static void scrollToEnd(BaseActivity activity, AbsListView list) {
		// setSelection alone does not lay the list out; measuring and laying out the decor view at
		// 320 by 480 places the list at its last row, so the view's end-of-list handling runs as
		// after a fling.
		list.setSelection(list.getCount() - 1);
		View root = activity.getWindow().getDecorView();
		root.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY));
		root.layout(0, 0, 320, 480);
	}

	private static String startedActionId(BaseActivity activity) {
		// Takes the next started intent off the shadow's queue, so each call consumes one.
		return ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId;
	}

	private static String lastList(String param) {
		// The prefix "/content/List." matches the list request paths; the map holds that request's
		// parameters.
		return ContentServer.lastParams("/content/List.").get(param);
	}

	private static int listRequests() {
		int count = 0;
		// The log is read under its own lock, as the server side may add entries while the test
		// iterates.
		synchronized (ContentServer.requests) {
			for (String request : ContentServer.requests) {
				count += request.contains("/content/List.") ? 1 : 0;
			}
		}
		return count;
	}

	private static AlertDialog waitForAlert() throws Exception {
		// Load errors arrive after the request returns, so the test polls; progress dialogs and
		// dismissed alerts do not count.
		assertTrue(TestSupport.waitFor(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing();
		}));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void plainListShowsAPageLoadsTheNextAtItsFooterAndStartsARowsAction() throws Exception {
		BaseActivity activity = open(0, "list0");
		ListView list = CListView.getListView((CListView) activity.container.getChildAt(0));
		// 50 rows of page 1 plus the footer item at position 50 make 51.
		assertEquals(51, list.getAdapter().getCount());
		assertTrue(list.getAdapter().getItem(50) instanceof CommodityFooterItem);

		list.performItemClick(null, 0, 0);
		assertEquals("content1", startedActionId(activity));

		scrollToEnd(activity, list);
		// Reaching the footer asks for page 2 with the same ActionID; the adapter count then
		// reaches 55.
		assertTrue(TestSupport.waitFor(() -> "2".equals(lastList("Page"))));
		assertEquals("list0", lastList("ActionID"));
		assertTrue(TestSupport.waitFor(() -> list.getAdapter().getCount() == 55));
	}

	@Test
	public void failedPageShowsItsMessageAndRetryLoadsAgain() throws Exception {
		BaseActivity activity = open(0, "list0");
		CListView view = (CListView) activity.container.getChildAt(0);
		// The stub answers the unknown action id "gone" with an error, so the next page request
		// fails.
		CListView.getAction(view).actionId = "gone";
		scrollToEnd(activity, CListView.getListView(view));
		AlertDialog chooser = waitForAlert();
		// The error text replaces the first row as a map under "text", and the chooser offers two
		// entries.
		assertEquals("No such action: gone", ((Map) CListView.getListView(view).getAdapter().getItem(0)).get("text"));
		assertEquals(2, chooser.getListView().getAdapter().getCount());

		int before = listRequests();
		// Entry 0 retries, so one more list request reaches the stub.
		shadowOf(chooser).clickOnItem(0);
		assertTrue(TestSupport.waitFor(() -> listRequests() > before));
	}

	@Test
	public void gridShowsAlbumsThenAnAlbumsPhotosPageByPage() throws Exception {
		BaseActivity activity = open(1, "list1");
		CListGridView view = (CListGridView) activity.container.getChildAt(0);
		GridView grid = CListGridView.getGridView(view);
		// The first level shows 12 albums through PhotoGridAdapter.
		assertTrue(grid.getAdapter() instanceof PhotoGridAdapter);
		assertEquals(12, grid.getAdapter().getCount());
		// A tab row that showed the detail tab's icon shows none for a list tab.
		GridView tabs = (GridView) view.getChildAt(0);
		// Tab 1 is built by reusing tab 0's view, so the adapter must clear the icon a reused view
		// carries.
		View tab = tabs.getAdapter().getView(1, tabs.getAdapter().getView(0, null, tabs), tabs);
		assertNull(((ImageView) tab.findViewById(R.id.color_iv)).getDrawable());

		// Tapping album 0 asks for its photos with ParamID a1, and the grid switches to
		// ImageGridAdapter with a first page of 50.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertTrue(TestSupport.waitFor(() -> grid.getAdapter() instanceof ImageGridAdapter));
		assertEquals("a1", lastList("ParamID"));
		assertEquals(50, grid.getAdapter().getCount());

		// First visible 44 plus 6 visible equals the total of 50, so the listener sees the end and
		// requests page 2.
		new GridScrollListener(view).onScroll(grid, 44, 6, 50);
		assertTrue(TestSupport.waitFor(() -> grid.getAdapter().getCount() == 55));
		assertEquals("2", lastList("Page"));
		// Cell 54 is the last of the 55 cells and starts content1.
		grid.getAdapter().getView(54, null, grid).performClick();
		assertEquals("content1", startedActionId(activity));
	}

	@Test
	public void gridLoadErrorOffersRetry() throws Exception {
		BaseActivity activity = open(1, "list1");
		CListGridView view = (CListGridView) activity.container.getChildAt(0);
		// The unreachable server makes the reload fail and the view offer a Retry button.
		CListGridView.getAction(view).server = "http://localhost:1";
		new GridReloadCallback(view).onReload();
		AlertDialog error = waitForAlert();
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		// With the server emptied, the retry reaches the stub and loads the 12 albums.
		CListGridView.getAction(view).server = "";
		int before = listRequests();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waiting for the loading flag to clear makes sure the adapter count read next is final.
		assertTrue(TestSupport.waitFor(() -> listRequests() > before && !CListGridView.isLoading(view)));
		assertEquals(12, CListGridView.getGridView(view).getAdapter().getCount());
	}

	@Test
	public void galleryImageLoadsItsEntriesAndATabStartsItsAction() throws Exception {
		BaseActivity activity = open(2, "list2");
		CListGalleryView view = (CListGalleryView) activity.container.getChildAt(0);
		// Six gallery entries come from the first answer.
		assertEquals(6, CListGalleryView.getItems(view).size());

		// Child 0 is the tab row, child 1 the gallery.
		AdapterView gallery = (AdapterView) view.getChildAt(1);
		gallery.getAdapter().getView(0, null, gallery).performClick();
		// Tapping entry 0 asks for its contents with ParamID g1, which holds 3 entries.
		assertTrue(TestSupport.waitFor(() -> CListGalleryView.getItems(view).size() == 3));
		assertEquals("g1", lastList("ParamID"));

		GridView tabs = (GridView) view.getChildAt(0);
		// The tab's text view takes the click; it selects tab 0 and starts that tab's action,
		// content1.
		tabs.getAdapter().getView(0, null, tabs).findViewById(R.id.mTextView).performClick();
		assertEquals(0, CListGalleryView.getSelected(view));
		assertEquals("content1", startedActionId(activity));
	}

	@Test
	public void imageTextGridLoadsMoreAndACellStartsItsAction() throws Exception {
		BaseActivity activity = open(3, "list3");
		CListGridImgTxtView view = (CListGridImgTxtView) activity.container.getChildAt(0);
		GridView grid = (GridView) view.getChildAt(0);
		Adapter cells = grid.getAdapter();
		assertEquals(50, cells.getCount());

		// 44 plus 6 visible reaches the total of 50, so the listener asks for page 2.
		new GridScrollListener2(view).onScroll(grid, 44, 6, 50);
		assertTrue(TestSupport.waitFor(() -> cells.getCount() == 55));
		assertEquals("2", lastList("Page"));
		View cell = cells.getView(54, null, grid);
		// Cell 54 is the 55th cell, whose text reads "Picture 55".
		assertEquals("Picture 55", ((TextView) cell.findViewById(R.id.grid_img_txt_text)).getText().toString());
		cell.performClick();
		assertEquals("content1", startedActionId(activity));
	}

	@Test
	public void fullListShowsPostsAndRowsWithTheirActionsAndLoadsMore() throws Exception {
		BaseActivity activity = open(4, "list4");
		ListView list = CListFullView.getListView((CListFullView) activity.container.getChildAt(0));
		assertEquals(51, list.getAdapter().getCount());

		// Row 0 is a post whose headline is "User 1" and whose tap starts weibo1.
		View post = list.getAdapter().getView(0, null, list);
		assertEquals("User 1", ((TextView) post.findViewById(R.id.item_headline)).getText().toString());
		post.performClick();
		assertEquals("weibo1", startedActionId(activity));

		// Row 1's action button is a call action, labelled "Call", that starts ACTION_DIAL.
		Button call = (Button) list.getAdapter().getView(1, null, list).findViewById(R.id.item_action);
		assertEquals("Call", call.getText().toString());
		call.performClick();
		assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

		list.getAdapter().getView(3, null, list).findViewById(R.id.item_action).performClick();
		// Row 3's action button opens a chooser with four entries.
		assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
		// A plain row of detail type 1 with two actions offers both.
		list.getAdapter().getView(5, null, list).findViewById(R.id.item_action).performClick();
		assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());

		// Scrolling to the end asks for page 2, which brings the count to 55.
		scrollToEnd(activity, list);
		assertTrue(TestSupport.waitFor(() -> list.getAdapter().getCount() == 55));
		assertEquals("2", lastList("Page"));
	}
}
