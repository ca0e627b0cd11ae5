/*
 * Shows an error dialog with the exception's message after a failed person detail load. Its
 * positive button retries through DetailRetryListener, and its negative button finishes the host
 * activity through DetailErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.PersonDetailPageView;

final class DetailErrorDialogRunnable implements Runnable {
    /**
     * Both listeners read this to reach the detail view.
     */
    final PersonDetailLoader owner;
    private Exception error;

    DetailErrorDialogRunnable(PersonDetailLoader personDetailLoader,
            Exception exception) {
        owner = personDetailLoader;
        error = exception;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView
                    .getHostActivity(owner.view)) // 创建对话框
                    .setIcon(
                            R.drawable.icon1).setTitle(R.string.alert_dialog_title)
                    .setMessage(error.getMessage()).setPositiveButton(
                            R.string.alert_dialog_ok, new DetailRetryListener(this))
                    .setNegativeButton(R.string.alert_dialog_close,
                            new DetailErrorFinishListener(this)).show();
        } catch (Exception e) {
            // Any failure building or showing the dialog is only logged.
            e.printStackTrace();
        }
    }
}
