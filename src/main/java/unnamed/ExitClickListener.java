/*
 * Dialog button that records RESULT_OK on the PhoneGap screen, then shuts the whole app down.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.MyApplication;
import cn.ralrotra.client2303201.PhoneGap;

public final class ExitClickListener implements DialogInterface.OnClickListener {
	private PhoneGap phoneGap;
	
	public ExitClickListener(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		phoneGap.setResult(Activity.RESULT_OK);

		// 退出
		MyApplication.instance.exitApp();
		// Kills the process once exitApp returns, so nothing still queued on any thread gets to
		// run.
		System.exit(0);
	}
}
