/*
 * Reload button of the HTML mode screen: each click reloads the page currently shown in the
 * activity's WebView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.HtmlModeActivity;

public final class HtmlReloadClickListener implements View.OnClickListener {

	public HtmlReloadClickListener(HtmlModeActivity htmlModeActivity) {
		this.activity = htmlModeActivity;
	}

	private HtmlModeActivity activity;
	
	@Override
	public final void onClick(View v) {
    	//刷新当前页
    	this.activity.webView.reload();
	}

}
