/*
 * Exit confirmation handler bound directly to the HTML mode activity. It sets RESULT_OK, has
 * MyApplication finish every tracked activity, then calls System.exit(0). Because exit stops the
 * VM, no code after it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.HtmlModeActivity;
import cn.ralrotra.client2303201.MyApplication;

public final class HtmlExitListener implements DialogInterface.OnClickListener {
	
	public HtmlExitListener(HtmlModeActivity htmlModeActivity)
	{
		this.activity = htmlModeActivity;
	}
	
	private HtmlModeActivity activity;
	
	@Override
	public final void onClick(DialogInterface v, int which) {
		// 用户确定退出
		this.activity.setResult(Activity.RESULT_OK);    
		MyApplication.instance.finishAll();
        //退出程序
        System.exit(0);
	}
}
