/*
 * OK-button handler for the exit prompt raised by HtmlTopDragTouchListener: it sets RESULT_OK on
 * that listener's activity, finishes all activities through MyApplication, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.MyApplication;

final class HtmlTopDragExitListener implements DialogInterface.OnClickListener {
	
	private HtmlTopDragTouchListener owner;
	
	HtmlTopDragExitListener(HtmlTopDragTouchListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 用户确定退出
		owner.activity.setResult(Activity.RESULT_OK);
		//结束程序
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
