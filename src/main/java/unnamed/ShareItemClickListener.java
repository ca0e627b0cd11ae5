/*
 * Starts sharing for the tapped item. For WeChat types it first checks that the app is installed.
 * It then shows a cancelable progress dialog and runs ShareTask on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.MyApplication;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// types 1 and 2 share through WeChat, which has to be installed
		if ((((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).type == 1)
				|| (((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).type == 2)) {

			// When wxApi is null the install check is skipped and sharing goes ahead.
			if (MyApplication.wxApi != null) {

				if (!MyApplication.wxApi.isWXAppInstalled()) {
					ShareActivity.showMessage(this.activity, this.activity,
							this.activity.getString(R.string.msg_no_weixin));
					return;
				}
			}

		}
		// A fresh dialog replaces the activity's stored one; ShareTask dismisses that stored
		// dialog on success or on an exception.
		ShareActivity
				.setProgressDialog(this.activity, new ProgressDialog(this.activity));
		ShareActivity.getProgressDialog(this.activity).setCancelable(true);
		ShareActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
		ShareActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(R.string.msg_loading));
		// Style 0 is ProgressDialog.STYLE_SPINNER.
		ShareActivity.getProgressDialog(this.activity).setProgressStyle(0);
		ShareActivity.getProgressDialog(this.activity).show();
		new Thread(new ShareTask(this, position)).start();
	}
}
