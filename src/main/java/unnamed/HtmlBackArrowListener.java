/*
 * Back arrow of the HTML mode screen. It steps the WebView back one page when its history allows.
 * With no page to return to, it opens an OK/Cancel dialog; OK goes to HtmlBackArrowExitListener,
 * Cancel to HtmlBackArrowCancelListener, each given this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2303201.HtmlModeActivity;
import cn.ralrotra.client2303201.R;

public final class HtmlBackArrowListener implements View.OnClickListener {
	
	/**
	 * Package-visible because the exit listener created here reaches the activity through this
	 * field to set its result.
	 */
	final HtmlModeActivity activity;

	public HtmlBackArrowListener(HtmlModeActivity htmlModeActivity) {
		this.activity = htmlModeActivity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.webView.canGoBack())
        {
        	//返回到上一页面
            this.activity.webView.goBack();
        }
        else
        {
        	//无可返回页面，询问是否退出
        	new AlertDialog.Builder(this.activity).setIcon(R.drawable.opt).setTitle(R.string.alert).setMessage(R.string.exitcaozoy).setPositiveButton(R.string.ok, new HtmlBackArrowExitListener(this)).setNegativeButton(R.string.cancel, new HtmlBackArrowCancelListener(this)).show();
        }

	}

}
