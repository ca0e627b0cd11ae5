/*
 * Back button of the HTML mode screen. It moves the WebView back one page when it has history.
 * Otherwise it asks whether to exit, with HtmlExitConfirmListener on OK and
 * HtmlBackButtonCancelListener on Cancel, both given this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2303201.HtmlModeActivity;
import cn.ralrotra.client2303201.R;

public final class HtmlBackButtonListener implements View.OnClickListener {

	public HtmlBackButtonListener(HtmlModeActivity htmlModeActivity) {
		this.activity = htmlModeActivity;
	}

	/**
	 * Package-visible so HtmlExitConfirmListener can set the result on this activity before ending
	 * the app.
	 */
	final HtmlModeActivity activity;
	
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
        	new AlertDialog.Builder(this.activity).setIcon(R.drawable.opt)
	        .setTitle(R.string.alert)
	        .setMessage(R.string.exitcaozoy) 
	        //提示框的“确定”按钮
	        .setPositiveButton(R.string.ok, new HtmlExitConfirmListener(this))
	        //提示框的“取消”按钮
	        .setNegativeButton(R.string.cancel, new HtmlBackButtonCancelListener(this)) 
	        .show();
        }
		
	}
	
}
