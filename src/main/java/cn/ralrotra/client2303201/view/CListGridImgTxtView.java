/*
 * Shows a list's commodities in a two-column grid and appends each further page at the end.
 * bindData seeds items from the first result and installs the activity callbacks. loader fetches
 * the current page off the UI thread, keeps the outcome in loaded or error, and posts updater so
 * showPage merges it on the handler's thread. loader raises loading and showPage lowers it; the
 * scroll listener moves page and lastPosition through the static accessors, and refresh resets
 * them to start again from page one.
 */
package cn.ralrotra.client2303201.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppUtils;
import unnamed.GridDataCallback;
import unnamed.GridImgTxtAdapter;
import unnamed.GridLoadMoreCallback;
import unnamed.GridScrollListener2;
import unnamed.ListInfo;

/**
 * The image and text grid (list style 3): two columns of commodities, each its image over its
 * title. The next page loads when the grid is scrolled to its end.
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Latest successful result; getMaxPage reads its page count, so the page limit follows the
	 * newest page that loaded.
	 */
	private ListInfo result;
	/**
	 * Cell action kept by setSelectedAction until handleSelectedAction starts it.
	 */
	private ActionItem selectedAction;
	private GridView gridView;
	private GridImgTxtAdapter adapter;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private ArrayList items = new ArrayList();
	private ListInfo loaded;
	private String error;
	private int lastPosition = -1;
	private int page = 1;
	private boolean loading;

	private Runnable loader = new Runnable() {
		public void run() {
			// Raised on the worker thread itself, so a load started directly through getLoader is
			// also marked as running.
			loading = true;
			try {
				loaded = AppUtils.loadList(activity, action, "", page, 0, false);
			} catch (Exception e) {
				loaded = null;
				// loaded set to null tells showPage the fetch failed; the exception's message
				// becomes the alert text.
				error = e.getMessage();
			}
			handler.post(updater);
		}
	};

	private Runnable updater = new Runnable() {
		public void run() {
			showPage();
		}
	};

	public CListGridImgTxtView(Context context) {
		super(context);
		this.gridView = new GridView(context);
		this.gridView.setNumColumns(2);
		this.gridView.setOnScrollListener(new GridScrollListener2(this));
		addView(this.gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows the first page, which ActionLaunchTask has loaded.
	 */
	public void bindData(BaseActivity activity, ActionItem action, ListInfo result) {
		this.activity = activity;
		this.action = action;
		this.result = result;
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.msg_loading));
		this.items.addAll(result.items);
		this.adapter = new GridImgTxtAdapter(this, activity, this.items);
		this.gridView.setAdapter(this.adapter);
		activity.resumeCallback = new GridDataCallback(this);
		activity.reloadCallback = new GridLoadMoreCallback(this);
		activity.showResult(result);
	}

	/**
	 * Appends the page just loaded, or says why it failed.
	 */
	private void showPage() {
		// Cleared before the failure check, so loading does not stay raised after a failed page.
		this.loading = false;
		this.progressDialog.dismiss();
		if (this.loaded == null || !this.loaded.status.success) {
			AppUtils.showAlert(this.activity, this.activity.getString(R.string.dialog_title_alert), this.loaded == null ? this.error : this.loaded.status.message, R.drawable.icon);
			return;
		}
		// Only a successful page replaces result; after a failure the previous paging stays in
		// force.
		this.result = this.loaded;
		// Appends: a second page of 10 items after 10 shown leaves the grid holding 20.
		this.items.addAll(this.result.items);
		this.adapter.notifyDataSetChanged();
		this.activity.showResult(this.result);
	}

	/**
	 * Loads the grid again from its first page.
	 */
	public static void refresh(CListGridImgTxtView view) {
		view.page = 1;
		view.lastPosition = -1;
		// Emptied and redrawn before the fetch, so the old cells disappear while page 1 loads, and
		// showPage's append does not list them twice.
		view.items.clear();
		view.adapter.notifyDataSetChanged();
		view.progressDialog.show();
		// A new thread for each refresh, because loader blocks on the network.
		new Thread(view.loader).start();
	}

	public static ActionItem setSelectedAction(CListGridImgTxtView view, ActionItem action) {
		view.selectedAction = action;
		return action;
	}

	public static void handleSelectedAction(CListGridImgTxtView view) {
		// selectedAction must have been set through setSelectedAction first.
		ActionLauncher.startAction(view.activity, view.selectedAction, null);
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static ListInfo getResult(CListGridImgTxtView view) {
		return view.result;
	}

	public static Runnable getLoader(CListGridImgTxtView view) {
		return view.loader;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static void incrementPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static int getMaxPage(CListGridImgTxtView view) {
		return view.result.paging.pageCount;
	}

	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static int setLastPosition(CListGridImgTxtView view, int lastPosition) {
		view.lastPosition = lastPosition;
		return lastPosition;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static boolean setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
		return loading;
	}
}
