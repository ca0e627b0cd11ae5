package cn.ralrotra.client2303201.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionCallbackImpl2;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.AppUtils;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DownloadStartListener;
import unnamed.FileChooserChromeClient;
import unnamed.HistoryEntry;
import unnamed.LoadDataRunnable;
import unnamed.LoadHtmlRunnable;
import unnamed.ReloadCallbackImpl;
import unnamed.StatusChooser;
import unnamed.WeiboSession;

/**
 * The content detail (page type 0): pages of HTML that the server builds for the action, shown in
 * a web view between a bar with a back button and a bar with a reload button. Each page that is
 * built is added below the ones before it. Links in a page load its next page, start one of the
 * page's actions or open web pages in place; a web page can offer downloads and ask for a file.
 * Display mode 1 keeps both bars hidden; other modes but 0 hide them until the page is touched.
 */
public class ContentShowView extends LinearLayout implements View.OnClickListener {
	public Runnable loadRunnable = new LoadHtmlRunnable(this);
	private BaseActivity activity;
	private ActionItem action;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private SharedPreferences preferences;
	private StringBuilder contentBuilder = new StringBuilder();
	// The answer of the last build; its HTML is in contentBuilder.
	private WeiboSession contentResponse;
	private boolean loading;
	private boolean nightMode;
	private boolean webPage;
	// The page the next build asks for.
	private int pageIndex = 1;
	private String pageParam = "";
	private String reloadFlag = "0";
	private String screenWidth;
	private float touchDownX;
	private float touchMoveX;
	private ValueCallback uploadCallback;
	// The pages built since the web view last went to another address.
	private ArrayList pageHistory = new ArrayList();
	private Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();

	public ContentShowView(Context context) {
		super(context);
		inflate(context, R.layout.content_show_view, this);
	}

	public void bindData(BaseActivity activity, ActionItem action, WeiboSession detail) {
		this.activity = activity;
		// A copy, as a link to another source changes its SourceID.
		this.action = action.copy();
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		screenWidth = String.valueOf(getResources().getDisplayMetrics().widthPixels);
		if (action.displayMode != 0) {
			getTopBar(this).setVisibility(GONE);
			getBottomBar(this).setVisibility(GONE);
			getFullScreenHint(this).setVisibility(VISIBLE);
		}
		getBackButton(this).setOnClickListener(this);
		findViewById(R.id.content_reload).setOnClickListener(this);
		WebView webView = getWebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ContentWebViewClient(this, detail));
		webView.setWebChromeClient(new FileChooserChromeClient(this, null));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, action));
		progressDialog = AppUtils.showProgress(activity, null, activity.getString(R.string.progress_dlg_message), true);
		new Thread(loadRunnable).start();
	}

	/**
	 * The back button goes back in the web view; the reload button loads its page again.
	 */
	public void onClick(View v) {
		if (v != getBackButton(this)) {
			new ReloadCallbackImpl(this).onReload();
		} else if (getWebView(this).canGoBack()) {
			getWebView(this).goBack();
		}
	}

	/**
	 * A failed status, on the loading thread: the loading flag is cleared so that Retry can build
	 * the page again, and the status's choices are offered on the UI thread.
	 */
	public void handleStatus(BaseActivity activity, ActionResponse status) {
		loading = false;
		handler.post(new StatusChooser(status, activity, loadRunnable));
	}

	/**
	 * Request 1 is a file picked for a web page's upload field; no pick gives the page null.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(resultCode != Activity.RESULT_OK || data == null ? null : data.getData());
			uploadCallback = null;
		}
	}

	/**
	 * A page was built: the web view shows all pages so far, and the next build asks for the page
	 * after it. Coming back to the screen offers the page's actions again.
	 */
	public static void onContentReady(ContentShowView view) {
		view.pageHistory.add(Integer.valueOf(view.pageIndex));
		view.pageIndex++;
		new LoadDataRunnable(view).run();
		view.activity.resumeCallback = new ActionCallbackImpl2(view);
	}

	/**
	 * The HTML the web view shows; night mode puts light text on black.
	 */
	public static String getContentHtml(ContentShowView view) {
		return (view.nightMode ? "<style>body{background:#000;color:#bbb}</style>" : "") + view.contentBuilder;
	}

	public static WebView getWebView(ContentShowView view) {
		return (WebView) view.findViewById(R.id.content_web_view);
	}

	public static ImageView getBackButton(ContentShowView view) {
		return (ImageView) view.findViewById(R.id.content_back);
	}

	public static View getTopBar(ContentShowView view) {
		return view.findViewById(R.id.content_top_bar);
	}

	public static View getBottomBar(ContentShowView view) {
		return view.findViewById(R.id.content_bottom_bar);
	}

	public static View getFullScreenHint(ContentShowView view) {
		return view.findViewById(R.id.content_full_screen_hint);
	}

	public static BaseActivity getHostActivity(ContentShowView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ContentShowView view) {
		return view.action;
	}

	public static Handler getHandler(ContentShowView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(ContentShowView view) {
		return view.progressDialog;
	}

	public static SharedPreferences getPreferences(ContentShowView view) {
		return view.preferences;
	}

	public static StringBuilder getContentBuilder(ContentShowView view) {
		return view.contentBuilder;
	}

	public static StringBuilder setContentBuilder(ContentShowView view, StringBuilder builder) {
		view.contentBuilder = builder;
		return builder;
	}

	public static WeiboSession getContentResponse(ContentShowView view) {
		return view.contentResponse;
	}

	public static WeiboSession setContentResponse(ContentShowView view, WeiboSession response) {
		view.contentResponse = response;
		return response;
	}

	public static boolean isLoading(ContentShowView view) {
		return view.loading;
	}

	public static boolean setLoading(ContentShowView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static boolean setNightMode(ContentShowView view, boolean nightMode) {
		view.nightMode = nightMode;
		return nightMode;
	}

	public static boolean isWebPage(ContentShowView view) {
		return view.webPage;
	}

	public static boolean setWebPage(ContentShowView view, boolean webPage) {
		view.webPage = webPage;
		return webPage;
	}

	public static int getPageIndex(ContentShowView view) {
		return view.pageIndex;
	}

	public static String getPageParam(ContentShowView view) {
		return view.pageParam;
	}

	public static String setNextParam(ContentShowView view, String pageParam) {
		view.pageParam = pageParam;
		return pageParam;
	}

	public static void setNextSource(ContentShowView view, String sourceId) {
		view.action.sourceId = sourceId;
	}

	public static String getReloadFlag(ContentShowView view) {
		return view.reloadFlag;
	}

	public static String setReloadFlag(ContentShowView view, String reloadFlag) {
		view.reloadFlag = reloadFlag;
		return reloadFlag;
	}

	public static String getScreenWidth(ContentShowView view) {
		return view.screenWidth;
	}

	public static float getTouchDownX(ContentShowView view) {
		return view.touchDownX;
	}

	public static float setTouchDownX(ContentShowView view, float x) {
		view.touchDownX = x;
		return x;
	}

	public static float getTouchMoveX(ContentShowView view) {
		return view.touchMoveX;
	}

	public static float setTouchMoveX(ContentShowView view, float x) {
		view.touchMoveX = x;
		return x;
	}

	public static ValueCallback getUploadCallback(ContentShowView view) {
		return view.uploadCallback;
	}

	public static ValueCallback setUploadCallback(ContentShowView view, ValueCallback callback) {
		view.uploadCallback = callback;
		return callback;
	}

	public static ArrayList getPageHistory(ContentShowView view) {
		return view.pageHistory;
	}

	public static Stack<HistoryEntry> getHistoryStack(ContentShowView view) {
		return view.historyStack;
	}
}
