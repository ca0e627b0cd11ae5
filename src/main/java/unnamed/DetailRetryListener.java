/*
 * Retries a failed person detail load. It starts the view's load runnable on a new thread and
 * shows its progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.PersonDetailPageView;

final class DetailRetryListener implements DialogInterface.OnClickListener {
    private DetailErrorDialogRunnable owner;

    DetailRetryListener(DetailErrorDialogRunnable detailErrorDialogRunnable) {
        owner = detailErrorDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	new Thread(PersonDetailPageView.getLoadRunnable(
                owner.owner.view)).start();
    	// The dialog is shown from the click handler while the load runs on the other thread.
    	PersonDetailPageView.getProgressDialog(
                owner.owner.view).show();
    }
}
