/*
 * Cancel button of an exit prompt: it only sets RESULT_CANCELED on the HTML mode activity, which
 * stays open while the dialog closes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.HtmlModeActivity;

public final class HtmlCancelListener implements DialogInterface.OnClickListener {
	
	public HtmlCancelListener(HtmlModeActivity htmlModeActivity)
	{
		this.activity = htmlModeActivity;
	}
	
	private HtmlModeActivity activity;
	
	@Override
	public final void onClick(DialogInterface v, int which) {
		// 用户取消退出
		this.activity.setResult(Activity.RESULT_CANCELED);
	}
}
