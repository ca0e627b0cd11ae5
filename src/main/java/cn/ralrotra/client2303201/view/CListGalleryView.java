/*
 * Shows a list's entries as a sideways gallery of square images below a row of text tabs built
 * from the list's actions. bindData fills both from the first result. Later pages come from
 * loader, which stores the outcome in loaded or error and posts updater, so showPage touches the
 * views on the handler's thread. page and busy choose which page loader asks for and whether
 * showPage replaces or appends; they are set through the static setters, together with the
 * progress dialog, before loader starts.
 */
package cn.ralrotra.client2303201.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppUtils;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryTextAdapter;
import unnamed.ListInfo;

/**
 * The gallery (list style 2): the entries' images in a row that scrolls sideways, under the
 * list's actions as text tabs. A tapped image loads that entry's own entries in their place.
 */
public class CListGalleryView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private GridView tabs;
	private Gallery gallery;
	private BaseAdapter imageAdapter;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * The same list the gallery adapter draws, so the adapter is notified after each change in
	 * showPage.
	 */
	private ArrayList items = new ArrayList();
	private ArrayList actions;
	/**
	 * Latest fetch result; null after a failed fetch, with error then holding the exception's
	 * message.
	 */
	private ListInfo loaded;
	private String error;
	private int itemWidth;
	private int itemHeight;
	/**
	 * Index of the tapped tab in actions, or -1 before any tap or for an action not in the list.
	 */
	private int selected = -1;
	private int page = 1;
	// Set for a load whose entries replace the shown ones.
	private boolean busy;

	/**
	 * Blocks on the network fetch, so it runs off the UI thread and hands its outcome over by
	 * posting updater.
	 */
	private Runnable loader = new Runnable() {
		public void run() {
			try {
				loaded = AppUtils.loadList(activity, action, "", page, 0, false);
			} catch (Exception e) {
				loaded = null;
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

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.tabs = new GridView(context);
		this.gallery = new Gallery(context);
		addView(this.tabs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(this.gallery, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the first page, which ActionLaunchTask has loaded, in cells half the screen wide.
	 */
	public void bindData(BaseActivity activity, ActionItem action, ListInfo result) {
		this.activity = activity;
		this.action = action;
		// Height equals width, so cells are square: a 720-pixel-wide screen gives 360 by 360.
		this.itemWidth = getResources().getDisplayMetrics().widthPixels / 2;
		this.itemHeight = this.itemWidth;
		this.items.addAll(result.extraItems);
		this.actions = result.actions;
		// The gallery scrolls sideways itself, so a swipe must not open the menu.
		activity.slidingMenu.setTouchable(false);
		this.imageAdapter = new GalleryImageAdapter(this, activity);
		this.gallery.setAdapter(this.imageAdapter);
		// At least one column, so an empty action list still gives the tab grid a positive count.
		this.tabs.setNumColumns(Math.max(1, this.actions.size()));
		this.tabs.setAdapter(new GalleryTextAdapter(this, this.actions));
		activity.showResult(result);
	}

	/**
	 * Shows the page just loaded, or says why it failed.
	 */
	private void showPage() {
		// progressDialog must already be set through setProgressDialog, since bindData does not
		// create one.
		this.progressDialog.dismiss();
		if (this.loaded == null || !this.loaded.status.success) {
			AppUtils.showAlert(this.activity, this.activity.getString(R.string.dialog_title_alert), this.loaded == null ? this.error : this.loaded.status.message, R.drawable.icon);
			return;
		}
		// Clearing only after a successful fetch keeps the old entries on screen if the replacing
		// load fails.
		if (this.busy) {
			this.items.clear();
			this.busy = false;
		}
		this.items.addAll(this.loaded.extraItems);
		this.imageAdapter.notifyDataSetChanged();
		this.activity.showResult(this.loaded);
	}

	/**
	 * Draws the tapped tab as selected and starts its action.
	 */
	public static void refreshView(CListGalleryView view) {
		((BaseAdapter) view.tabs.getAdapter()).notifyDataSetChanged();
		// selected must already index actions, through setSelectedItem; an index of -1 makes get
		// throw IndexOutOfBoundsException.
		ActionLauncher.startAction(view.activity, (ActionItem) view.actions.get(view.selected), null);
	}

	public static void setSelectedItem(CListGalleryView view, ActionItem action) {
		// indexOf compares with equals and takes the first match, or -1 when there is none.
		view.selected = view.actions.indexOf(action);
	}

	public static int getSelected(CListGalleryView view) {
		return view.selected;
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getAction(CListGalleryView view) {
		return view.action;
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}

	public static int getItemWidth(CListGalleryView view) {
		return view.itemWidth;
	}

	public static int getItemHeight(CListGalleryView view) {
		return view.itemHeight;
	}

	public static Runnable getLoader(CListGalleryView view) {
		return view.loader;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static ProgressDialog setProgressDialog(CListGalleryView view, ProgressDialog progressDialog) {
		view.progressDialog = progressDialog;
		return progressDialog;
	}

	public static int setPage(CListGalleryView view, int page) {
		view.page = page;
		return page;
	}

	public static boolean setBusy(CListGalleryView view, boolean busy) {
		view.busy = busy;
		return busy;
	}
}
