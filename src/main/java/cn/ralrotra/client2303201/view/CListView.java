package cn.ralrotra.client2303201.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResponse;
import unnamed.CListDataLoader;
import unnamed.CListDataUpdater;
import unnamed.CListItemClickListener;
import unnamed.CListLoadMoreCallback;
import unnamed.CListRefreshCallback;
import unnamed.CListScrollListener;
import unnamed.CommodityItem;
import unnamed.ListEntry;
import unnamed.ListInfo;
import unnamed.StatusChooser;

/**
 * The plain list (list styles 0, 5, 6 and any other): commodities or entries, with a 'load more'
 * footer while pages remain. The next page loads when the footer scrolls into view; a page that
 * fails replaces the rows with its message and offers its status's actions.
 */
public class CListView extends LinearLayout implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ActionItem action;
	private ListInfo result;
	private ListView listView;
	private Handler handler = new Handler();
	private CListDataLoader loader = new CListDataLoader(this);
	private ArrayList commodities = new ArrayList();
	private ArrayList entries = new ArrayList();
	private ArrayList actions = new ArrayList();
	private int lastVisible = -1;
	private int page = 1;
	private boolean loading;
	private boolean refreshing;
	private boolean firstLoad;

	public CListView(Context context) {
		super(context);
		this.listView = new ListView(context);
		this.listView.setOnItemClickListener(this);
		this.listView.setOnScrollListener(new CListScrollListener(this));
		addView(this.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows the first page, which ActionLaunchTask has loaded.
	 */
	public void bindData(BaseActivity activity, ActionItem action, ListInfo result) {
		this.activity = activity;
		this.action = action;
		this.result = result;
		activity.resumeCallback = new CListRefreshCallback(this);
		activity.reloadCallback = new CListLoadMoreCallback(this);
		new CListDataUpdater(this).run();
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		startActions(this.activity, parent.getItemAtPosition(position));
	}

	/**
	 * A tapped row (a CommodityItem or a ListEntry) starts its only action or offers its actions;
	 * 'load more' and message rows have none.
	 */
	public static void startActions(BaseActivity activity, Object row) {
		ArrayList actions = row instanceof CommodityItem ? ((CommodityItem) row).actions : row instanceof ListEntry ? ((ListEntry) row).actions : new ArrayList();
		if (actions.size() == 1) {
			ActionLauncher.startAction(activity, (ActionItem) actions.get(0), null);
		} else if (actions.size() > 1) {
			ActionLauncher.showActionChooser(activity, actions, null);
		}
	}

	/**
	 * A page whose status failed: offers the status's actions and a retry.
	 */
	public void showResult(BaseActivity activity, ActionResponse response) {
		CharSequence[] items = StatusChooser.items(activity, response);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(activity.getString(R.string.dialog_title_alert) + ":" + response.name)
				.setItems(items, new CListItemClickListener(this, response, activity, items)).show();
	}

	/**
	 * The actions of a first page are the list's actions.
	 */
	public void setActions(ArrayList actions) {
		this.actions = actions;
	}

	/**
	 * A later page that brings no actions keeps the list's actions in the header.
	 */
	public static void keepActions(CListView view, ArrayList actions) {
		if (actions.size() == 0) {
			view.result.actions = view.actions;
		}
	}

	/**
	 * Loads the list again from its first page.
	 */
	public static void reload(CListView view, BaseActivity activity) {
		view.page = 1;
		view.lastVisible = -1;
		view.refreshing = true;
		new Thread(view.loader).start();
	}

	public static int getLastVisibleIndex(CListView view) {
		return view.lastVisible;
	}

	public static void setLastVisibleIndex(CListView view, int lastVisible) {
		view.lastVisible = lastVisible;
	}

	public static void setRefreshing(CListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setResult(CListView view, ListInfo result) {
		view.result = result;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getPageCount(CListView view) {
		return view.result.paging.pageCount;
	}

	public static void setFirstLoad(CListView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void nextPage(CListView view) {
		view.page++;
	}

	public static Runnable getLoader(CListView view) {
		return view.loader;
	}

	public static ListInfo getResult(CListView view) {
		return view.result;
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static boolean isRefreshing(CListView view) {
		return view.refreshing;
	}

	public static ArrayList getCommodities(CListView view) {
		return view.commodities;
	}

	public static ArrayList getEntries(CListView view) {
		return view.entries;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static ActionItem getAction(CListView view) {
		return view.action;
	}

	public static boolean isFirstLoad(CListView view) {
		return view.firstLoad;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	/**
	 * Merges the page just loaded on the UI thread.
	 */
	public static void postUpdate(CListView view) {
		view.handler.post(new CListDataUpdater(view));
	}
}
