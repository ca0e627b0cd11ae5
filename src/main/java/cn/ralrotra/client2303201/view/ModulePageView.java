package cn.ralrotra.client2303201.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;
import cn.ralrotra.client2303201.component.MyScrollView;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.AppUtils;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageUpdater;
import unnamed.PageInfo;

/**
 * A module page (action type 2) shown in a BaseActivity. The page loads on a worker thread
 * (ModulePageLoader); an HTML page shows in a web view, any other is drawn by ModulePageLayout
 * over the page's background colour and image (ModulePageUpdater). A load error offers Retry and
 * Quit; a failed status offers its actions and Retry.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private volatile PageInfo pageInfo;
	private volatile boolean loading;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private ModulePageLoader loadRunnable = new ModulePageLoader(this);
	private WebView webView;
	private MyScrollView contentLayout;
	private ModulePageLayout renderer;

	public ModulePageView(Context context) {
		super(context);
		this.webView = new WebView(context);
		this.webView.setVisibility(View.GONE);
		addView(this.webView);
		this.contentLayout = new MyScrollView(context, null);
		this.renderer = new ModulePageLayout(context);
		this.contentLayout.addView(this.renderer);
		addView(this.contentLayout);
	}

	public void bindData(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		this.progressDialog = AppUtils.showProgress(activity, "", activity.getString(R.string.msg_loading), true);
		new Thread(this.loadRunnable).start();
	}

	/**
	 * A failed status: its message over its actions, then Retry unless noMore, then Cancel
	 * (ModulePageItemClickListener).
	 */
	public void showResponse(Activity activity, ActionResponse info) {
		this.progressDialog.dismiss();
		this.loading = false;
		int size = info.actions.size();
		CharSequence[] items = new CharSequence[size + (info.noMore ? 1 : 2)];
		for (int i = 0; i < size; i++) {
			items[i] = info.actions.get(i).title;
		}
		if (!info.noMore) {
			items[size] = activity.getString(R.string.retry);
		}
		items[items.length - 1] = activity.getString(R.string.button_text_cancel);
		new AlertDialog.Builder(activity).setTitle(info.message)
				.setItems(items, new ModulePageItemClickListener(this, info, activity, items)).show();
	}

	public static ActionItem getActionItem(ModulePageView view) {
		return view.actionItem;
	}

	public static String getActionParam(ModulePageView view) {
		return view.actionItem.actionParam;
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static View getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}

	public static PageInfo getPageInfo(ModulePageView view) {
		return view.pageInfo;
	}

	public static PageInfo setPageInfo(ModulePageView view, PageInfo pageInfo) {
		view.pageInfo = pageInfo;
		return pageInfo;
	}

	public static ProgressDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static ModulePageLayout getRenderer(ModulePageView view) {
		return view.renderer;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static boolean setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	/**
	 * Called on the loader thread: the page is shown on the UI thread.
	 */
	public static void showPage(ModulePageView view) {
		view.handler.post(new ModulePageUpdater(view));
	}

	/**
	 * The page is on screen, HTML or native: a new load may start, and it shows from its top.
	 */
	public static void onPageShown(ModulePageView view) {
		view.loading = false;
		view.contentLayout.scrollTo(0, 0);
	}
}
