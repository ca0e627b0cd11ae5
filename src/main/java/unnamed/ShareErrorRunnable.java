/*
 * Shows the captured exception's message through ShareActivity.showMessage; ShareTask posts it to
 * the activity's handler after a failure.
 */
package unnamed;

import cn.ralrotra.client2303201.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareTask parent;
	private Exception exception;

	ShareErrorRunnable(ShareTask parent, Exception e) {
		this.parent = parent;
		this.exception = e;
	}

	public final void run() {
		ShareActivity.showMessage(this.parent.owner.activity,
				this.parent.owner.activity, exception.getMessage());
	}
}
