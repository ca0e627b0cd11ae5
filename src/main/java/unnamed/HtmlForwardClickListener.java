/*
 * Forward button of the HTML mode screen: it moves the WebView one page forward, and does nothing
 * when there is no forward history.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.HtmlModeActivity;

public final class HtmlForwardClickListener implements View.OnClickListener {

	public HtmlForwardClickListener(HtmlModeActivity htmlModeActivity) {
		this.activity = htmlModeActivity;
	}

	private HtmlModeActivity activity;
	
	@Override
	public final void onClick(View v) {
    	if (this.activity.webView.canGoForward())
        {
        	this.activity.webView.goForward();
        }
	}

}
