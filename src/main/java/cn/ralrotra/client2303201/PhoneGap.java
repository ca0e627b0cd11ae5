package cn.ralrotra.client2303201;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AppConfig;
import unnamed.CancelClickListener;
import unnamed.ExitClickListener;

/**
 * The hybrid (PhoneGap) screen: a page of the content server that a link opens (the manifest's
 * VIEW filter), or else the server root, in a web view. Back steps back through the page's history; on the first page it asks whether to exit
 * the app.
 */
public class PhoneGap extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.register(this);
		this.webView = new WebView(this);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new WebViewClient());
		setContentView(this.webView);
		String url = getIntent().getDataString();
		this.webView.loadUrl(url != null ? url : AppConfig.getServerUrl(this, "") + "/");
	}

	@Override
	public void onBackPressed() {
		if (this.webView.canGoBack()) {
			this.webView.goBack();
		} else {
			new AlertDialog.Builder(this).setIcon(R.drawable.opt).setTitle(R.string.alert).setMessage(R.string.exitcaozoy)
					.setPositiveButton(R.string.ok, new ExitClickListener(this))
					.setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
		}
	}
}
