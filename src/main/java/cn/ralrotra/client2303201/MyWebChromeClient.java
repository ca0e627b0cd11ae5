package cn.ralrotra.client2303201;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client with the file chooser callbacks that WebViews before SDK 21 call for an
 * <input type="file"> (they are hidden in WebChromeClient); subclasses open the picker. Later
 * WebViews call onShowFileChooser, which passes the request on to openFileChooser. The given
 * client is accepted but not used.
 */
public class MyWebChromeClient extends WebChromeClient {

	public MyWebChromeClient(WebChromeClient client) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	/**
	 * The pick, or null when none, reaches the page as an array of one.
	 */
	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		});
		return true;
	}
}
