/*
 * Shows the status message of the activity's stored share response; ShareTask posts it when the
 * server reports a non-success status.
 */
package unnamed;

import cn.ralrotra.client2303201.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareTask parent;

	ShareSuccessRunnable(ShareTask parent) {
		this.parent = parent;
	}

	public final void run() {
		ShareActivity.showMessage(this.parent.owner.activity,
				this.parent.owner.activity,
				ShareActivity.getShareResponse(this.parent.owner.activity).status.message);
	}
}
