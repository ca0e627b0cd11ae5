package cn.ralrotra.client2303201;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * A chrome client with the file chooser callbacks that WebViews call for an <input type="file">
 * (they are hidden in WebChromeClient); subclasses open the picker. The given client is accepted
 * but not used.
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
}
