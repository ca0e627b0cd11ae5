package cn.ralrotra.client2303201.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import unnamed.ActionResponse;
import unnamed.ListFullItemClickListener;
import unnamed.ListFullLoadTask;
import unnamed.ListFullRefreshCallback;
import unnamed.ListFullReloadCallback;
import unnamed.ListFullScrollListener;
import unnamed.ListFullUpdateTask;
import unnamed.ListInfo;
import unnamed.StatusChooser;

/**
 * The full list (list style 4): microblog posts and plain rows with their own action buttons,
 * or entries, with a 'more' row while pages remain. The next page loads when the 'more' row is
 * tapped or scrolled into view.
 */
public class CListFullView extends LinearLayout implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ActionItem action;
	private ListInfo data;
	private ListView listView;
	private Handler handler = new Handler();
	private ListFullLoadTask loadTask = new ListFullLoadTask(this);
	private ProgressDialog progressDialog;
	private ArrayList items = new ArrayList();
	private ArrayList entries = new ArrayList();
	private int lastVisible = -1;
	private int page = 1;
	private boolean loading;
	// Set for a load that replaces the rows instead of appending a page.
	private boolean refreshing;
	// Goes to loadList as its useCache flag; ListFullLoadTask clears it once a fetch returned.
	private boolean firstLoad = true;

	public CListFullView(Context context) {
		super(context);
		this.listView = new ListView(context);
		this.listView.setOnItemClickListener(this);
		this.listView.setOnScrollListener(new ListFullScrollListener(this));
		addView(this.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows the first page, which ActionLaunchTask has loaded.
	 */
	public void bindData(BaseActivity activity, ActionItem action, ListInfo result) {
		this.activity = activity;
		this.action = action;
		this.data = result;
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.msg_loading));
		activity.resumeCallback = new ListFullRefreshCallback(this);
		activity.reloadCallback = new ListFullReloadCallback(this);
		new ListFullUpdateTask(this).run();
		activity.showResult(result);
	}

	/**
	 * Entry rows start their entry's action; commodity rows have their own click listeners.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		CListView.startActions(this.activity, parent.getItemAtPosition(position));
	}

	/**
	 * A page whose status failed: offers the status's actions and a retry.
	 */
	public void showResponse(ActionResponse response) {
		this.loading = false;
		this.progressDialog.dismiss();
		CharSequence[] items = StatusChooser.items(this.activity, response);
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(this.activity.getString(R.string.dialog_title_alert) + ":" + response.name)
				.setItems(items, new ListFullItemClickListener(this, response, items)).show();
	}

	/**
	 * Loads the list again from its first page.
	 */
	public static void reload(CListFullView view) {
		view.page = 1;
		view.lastVisible = -1;
		view.refreshing = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/**
	 * Merges the page just loaded on the UI thread.
	 */
	public static void postUpdate(CListFullView view) {
		view.handler.post(new ListFullUpdateTask(view));
	}

	public static void hideProgress(CListFullView view) {
		view.progressDialog.dismiss();
	}

	/**
	 * The tapped 'more' row, the last one shown, takes no second tap while its page loads.
	 */
	public static void setFooterClickable(CListFullView view, boolean clickable) {
		view.listView.getChildAt(view.listView.getChildCount() - 1).setClickable(clickable);
	}

	public static void nextPage(CListFullView view) {
		view.page++;
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ActionItem getAction(CListFullView view) {
		return view.action;
	}

	public static boolean isFirstLoad(CListFullView view) {
		return view.firstLoad;
	}

	public static boolean setFirstLoad(CListFullView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
		return firstLoad;
	}

	public static ListInfo getData(CListFullView view) {
		return view.data;
	}

	public static ListInfo setData(CListFullView view, ListInfo data) {
		view.data = data;
		return data;
	}

	public static ArrayList getItems(CListFullView view) {
		return view.items;
	}

	public static ArrayList getEntries(CListFullView view) {
		return view.entries;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static int getPageCount(CListFullView view) {
		return view.data.paging.pageCount;
	}

	public static int getLastVisibleIndex(CListFullView view) {
		return view.lastVisible;
	}

	public static int setLastVisibleIndex(CListFullView view, int lastVisible) {
		view.lastVisible = lastVisible;
		return lastVisible;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static boolean setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static boolean isRefreshing(CListFullView view) {
		return view.refreshing;
	}

	public static boolean setRefreshing(CListFullView view, boolean refreshing) {
		view.refreshing = refreshing;
		return refreshing;
	}
}
