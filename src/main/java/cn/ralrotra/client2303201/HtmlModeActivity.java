package cn.ralrotra.client2303201;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.util.Stack;

import unnamed.HistoryEntry;
import unnamed.HtmlBackArrowListener;
import unnamed.HtmlBackButtonListener;
import unnamed.HtmlBottomDragTouchListener;
import unnamed.HtmlCancelListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlExitListener;
import unnamed.HtmlForwardClickListener;
import unnamed.HtmlModeDownloadListener;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlReloadClickListener;
import unnamed.HtmlTopDragTouchListener;
import unnamed.HtmlWebViewClient;

/**
 * HTML mode: the page of the "url" extra full screen. A top bar holds the back arrow and the page
 * title, a bottom bar back, forward and reload; each bar is dragged by its grip, a tap on the top
 * grip goes back, a tap on the bottom grip or a touch on the page hides the bars and shows the
 * restore button. Downloads ask first, uploads open a picker, JavaScript alerts are dialogs, and
 * back on the first page asks whether to exit the app.
 */
public class HtmlModeActivity extends Activity implements View.OnClickListener {
	public Handler handler = new Handler();
	public Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
	public WebView webView;
	public View mTopBar;
	public View mBottomBar;
	public Button mRestoreButton;
	// Drag state shared by the two grips; nHeightOffset is the lowest a bar may go.
	public int mLastMotionY;
	public boolean mIsBeingDragged;
	public boolean mShowTopWhenDragging;
	public int nHeightOffset;
	public ValueCallback mUploadMessage;
	public String pageTitle;
	public PageState pageState = new PageState();
	public Settings settings = new Settings();
	private TextView titleView;

	/**
	 * titleLocked keeps the screen's title instead of the pages' titles.
	 */
	public static class PageState {
		public boolean titleLocked;
	}

	/**
	 * autoHide: a touch on the page hides the top bar.
	 */
	public static class Settings {
		public boolean autoHide = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		MyApplication.instance.register(this);
		setContentView(R.layout.html_mode);
		CookieSyncManager.createInstance(this);
		this.webView = (WebView) findViewById(R.id.html_webview);
		this.mTopBar = findViewById(R.id.html_top_bar);
		this.mBottomBar = findViewById(R.id.html_bottom_bar);
		this.mRestoreButton = (Button) findViewById(R.id.html_restore);
		this.titleView = (TextView) findViewById(R.id.html_title);
		this.nHeightOffset = getResources().getDisplayMetrics().heightPixels;
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setBlockNetworkImage(true);
		this.webView.setWebViewClient(new HtmlWebViewClient(this));
		this.webView.setWebChromeClient(new HtmlChromeClient(this, null));
		this.webView.setDownloadListener(new HtmlModeDownloadListener(this));
		this.webView.setOnTouchListener(new HtmlModeTouchListener(this));
		findViewById(R.id.html_back_arrow).setOnClickListener(new HtmlBackArrowListener(this));
		findViewById(R.id.html_back).setOnClickListener(new HtmlBackButtonListener(this));
		findViewById(R.id.html_forward).setOnClickListener(new HtmlForwardClickListener(this));
		findViewById(R.id.html_reload).setOnClickListener(new HtmlReloadClickListener(this));
		findViewById(R.id.html_top_grip).setOnTouchListener(new HtmlTopDragTouchListener(this));
		findViewById(R.id.html_bottom_grip).setOnTouchListener(new HtmlBottomDragTouchListener(this));
		this.mRestoreButton.setOnClickListener(this);
		this.webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		this.titleView.setText(title);
	}

	/**
	 * The restore button brings the bars back.
	 */
	@Override
	public void onClick(View view) {
		this.mTopBar.setVisibility(View.VISIBLE);
		this.mBottomBar.setVisibility(View.VISIBLE);
		this.mRestoreButton.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		if (this.webView.canGoBack()) {
			this.webView.goBack();
		} else {
			new AlertDialog.Builder(this).setIcon(R.drawable.opt).setTitle(R.string.alert).setMessage(R.string.exitcaozoy)
					.setPositiveButton(R.string.ok, new HtmlExitListener(this))
					.setNegativeButton(R.string.cancel, new HtmlCancelListener(this)).show();
		}
	}

	/**
	 * Request 1 is the page's file chooser: the pick, or null when none, goes to the page.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && this.mUploadMessage != null) {
			this.mUploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			this.mUploadMessage = null;
		}
	}

	public static View getToolbar(HtmlModeActivity activity) {
		return activity.mTopBar;
	}

	public static View getBottomBar(HtmlModeActivity activity) {
		return activity.mBottomBar;
	}

	public static Button getFloatButton(HtmlModeActivity activity) {
		return activity.mRestoreButton;
	}
}
