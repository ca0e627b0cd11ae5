/*
 * Finishes the person detail page's host activity when the error dialog's close button is pressed,
 * reaching the view through the dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.PersonDetailPageView;

final class DetailErrorFinishListener implements
        DialogInterface.OnClickListener {
    private DetailErrorDialogRunnable owner;

    DetailErrorFinishListener(
            DetailErrorDialogRunnable detailErrorDialogRunnable) {
        owner = detailErrorDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getHostActivity(
                owner.owner.view).finish();
    }
}
