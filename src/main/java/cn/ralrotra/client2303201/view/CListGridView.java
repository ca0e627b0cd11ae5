package cn.ralrotra.client2303201.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResponse;
import unnamed.GridItemSelectionListener;
import unnamed.GridLoader;
import unnamed.GridRefresher;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.GridTouchListener;
import unnamed.ImageGridAdapter;
import unnamed.ItemClickListener2;
import unnamed.ListInfo;
import unnamed.StatusChooser;
import unnamed.TextListAdapter;

/**
 * The image grid (list style 1): commodity images, or photo entries whose tap loads the entry's
 * own images, under the list's actions as text tabs. The next page loads when the grid is
 * scrolled to its end.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ListInfo result;
	private GridView tabs;
	private GridView gridView;
	private Handler handler = new Handler();
	private GridLoader loader = new GridLoader(this);
	private ProgressDialog progressDialog;
	private ArrayList items = new ArrayList();
	private ArrayList entries = new ArrayList();
	private ArrayList actions = new ArrayList();
	private int itemSize;
	private int selected = -1;
	private int lastVisible = -1;
	private int page = 1;
	private boolean loading;
	// Set for a load that replaces the rows instead of appending a page.
	private boolean refreshing;
	// Goes to loadList as its useCache flag; GridLoader clears it once a fetch returned.
	private boolean firstLoad = true;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.tabs = new GridView(context);
		this.gridView = new GridView(context);
		this.gridView.setNumColumns(3);
		this.gridView.setOnScrollListener(new GridScrollListener(this));
		this.gridView.setOnTouchListener(new GridTouchListener(this));
		this.gridView.setOnItemSelectedListener(new GridItemSelectionListener(this));
		addView(this.tabs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(this.gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Shows the first page, which ActionLaunchTask has loaded, in square cells a third of the
	 * screen wide.
	 */
	public void bindData(BaseActivity activity, ActionItem action, ListInfo result) {
		this.activity = activity;
		this.action = action;
		this.result = result;
		this.itemSize = getResources().getDisplayMetrics().widthPixels / 3;
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.msg_loading));
		activity.reloadCallback = new GridReloadCallback(this);
		new GridRefresher(this).run();
	}

	/**
	 * The list's actions become the tabs above the grid.
	 */
	public void setActions(ArrayList actions) {
		this.actions = actions;
		this.tabs.setNumColumns(Math.max(1, this.actions.size()));
		this.tabs.setAdapter(new TextListAdapter(this, this.actions));
	}

	/**
	 * A later page keeps the tabs; it sets them only when there are none.
	 */
	public static void loadActions(CListGridView view, ArrayList actions) {
		if (view.actions.size() == 0) {
			view.setActions(actions);
		}
	}

	/**
	 * A page whose status failed: offers the status's actions and a retry.
	 */
	public void showResult(BaseActivity activity, ActionResponse response) {
		this.loading = false;
		this.progressDialog.dismiss();
		CharSequence[] items = StatusChooser.items(activity, response);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(activity.getString(R.string.dialog_title_alert) + ":" + response.name)
				.setItems(items, new ItemClickListener2(this, response, activity, items)).show();
	}

	/**
	 * Draws the tapped tab as selected and starts its action.
	 */
	public static void refreshView(CListGridView view) {
		((BaseAdapter) view.tabs.getAdapter()).notifyDataSetChanged();
		ActionLauncher.startAction(view.activity, (ActionItem) view.actions.get(view.selected), null);
	}

	public static void setSelectedItem(CListGridView view, ActionItem action) {
		view.selected = view.actions.indexOf(action);
	}

	public static int getSelected(CListGridView view) {
		return view.selected;
	}

	/**
	 * Loads the grid again from its first page.
	 */
	public static void reload(CListGridView view) {
		view.page = 1;
		view.lastVisible = -1;
		view.refreshing = true;
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	/**
	 * Shows the page just loaded on the UI thread.
	 */
	public static void showResults(CListGridView view) {
		view.handler.post(new GridRefresher(view));
	}

	public static void nextPage(CListGridView view) {
		view.page++;
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static ActionItem getAction(CListGridView view) {
		return view.action;
	}

	public static boolean isFirstLoad(CListGridView view) {
		return view.firstLoad;
	}

	public static boolean setFirstLoad(CListGridView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
		return firstLoad;
	}

	public static ListInfo getResult(CListGridView view) {
		return view.result;
	}

	public static ListInfo setResult(CListGridView view, ListInfo result) {
		view.result = result;
		return result;
	}

	public static ArrayList getItems(CListGridView view) {
		return view.items;
	}

	public static ArrayList getEntries(CListGridView view) {
		return view.entries;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static ImageGridAdapter getGridAdapter(CListGridView view) {
		return (ImageGridAdapter) view.gridView.getAdapter();
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static Runnable getLoader(CListGridView view) {
		return view.loader;
	}

	public static ProgressDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static int getItemSize(CListGridView view) {
		return view.itemSize;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static int setPage(CListGridView view, int page) {
		view.page = page;
		return page;
	}

	public static int getPageCount(CListGridView view) {
		return view.result.paging.pageCount;
	}

	public static int getLastVisibleIndex(CListGridView view) {
		return view.lastVisible;
	}

	public static int setLastVisibleIndex(CListGridView view, int lastVisible) {
		view.lastVisible = lastVisible;
		return lastVisible;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	public static boolean setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static boolean needsReset(CListGridView view) {
		return view.refreshing;
	}

	public static boolean setRefreshing(CListGridView view, boolean refreshing) {
		view.refreshing = refreshing;
		return refreshing;
	}
}
