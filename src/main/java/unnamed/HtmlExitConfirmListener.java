/*
 * OK-button handler for the exit prompt of HtmlBackButtonListener: it sets RESULT_OK on that
 * listener's activity, has MyApplication finish all activities, then terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.MyApplication;

final class HtmlExitConfirmListener implements DialogInterface.OnClickListener {
	
	private HtmlBackButtonListener owner;
	
	HtmlExitConfirmListener(HtmlBackButtonListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface v, int which) {
		// 用户确定退出
		owner.activity.setResult(Activity.RESULT_OK);    
		// finishAll runs before System.exit, since nothing after the exit call executes.
		MyApplication.instance.finishAll();
        //退出程序
        System.exit(0);
	}
	
}
