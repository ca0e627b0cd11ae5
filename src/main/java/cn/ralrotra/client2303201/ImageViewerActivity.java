package cn.ralrotra.client2303201;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ImageFetchTask;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerRefreshClickListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;

/**
 * The image viewer (action type 11): the action's image page, or the one image whose URL came as
 * SourceID, in a web view. Close and refresh sit over the page until a touch hides them; the
 * bottom bar goes back to the home screen or fetches the newest pictures.
 */
public class ImageViewerActivity extends Activity {
	public Controls controller = new Controls(this);
	// The action of the image page; null when only an image URL was given.
	public ActionItem action;
	private String sourceId;
	private WebView webView;
	private View controls;

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		this.action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		this.sourceId = getIntent().getStringExtra("SourceID");
		this.controls = findViewById(R.id.viewer_controls);
		findViewById(R.id.viewer_close).setOnClickListener(new ImageViewerCloseListener(this));
		findViewById(R.id.viewer_refresh).setOnClickListener(new ImageViewerRefreshClickListener(this));
		this.webView = (WebView) findViewById(R.id.viewer_web);
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.setWebViewClient(new ImageViewerWebViewClient(this));
		this.webView.setWebChromeClient(new ImageViewerChromeClient(this));
		this.webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		LinearLayout bar = (LinearLayout) findViewById(R.id.viewer_bar);
		bar.setOnTouchListener(new ImageViewerTouchListener(this));
		ArrayList items = new ArrayList();
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.displayType = type;
			items.add(item);
		}
		ImageListAdapter adapter = new ImageListAdapter(this, this, items);
		for (int i = 0; i < items.size(); i++) {
			bar.addView(adapter.getView(i, null, bar), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		load();
	}

	private void load() {
		if (this.action != null) {
			new ImageFetchTask(this, this.sourceId).execute("Image");
		} else {
			this.webView.loadUrl(AppUtils.buildImageUrl(this, this.sourceId, 0, 0));
		}
	}

	/**
	 * Shows a page of pictures (its image paths are under the server root) with the controls.
	 */
	public void showPage(String html) {
		String server = AppConfig.getServerUrl(this, this.action != null ? this.action.server : "");
		this.webView.loadDataWithBaseURL(server + "/", html, "text/html", "utf-8", null);
		this.controls.setVisibility(View.VISIBLE);
	}

	/**
	 * The close and refresh buttons over the page.
	 */
	public static final class Controls {
		private final ImageViewerActivity activity;

		Controls(ImageViewerActivity activity) {
			this.activity = activity;
		}

		public void hideControls() {
			this.activity.controls.setVisibility(View.GONE);
		}

		public void refresh() {
			this.activity.load();
		}
	}
}
