/*
 * Posted by LoadHtmlRunnable when a content build throws. It shows the error message in a dialog
 * whose buttons go to LoadRetryListener and LoadErrorCloseListener. If the dialog itself fails,
 * the message appears as a long toast instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ContentShowView;

final class LoadErrorDialogRunnable implements Runnable {
    /**
     * Package-visible so the dialog's listeners can reach the content view.
     */
    final LoadHtmlRunnable owner;
    private Exception error;

    LoadErrorDialogRunnable(LoadHtmlRunnable loadHtmlRunnable,
            Exception exception) {
        this.owner = loadHtmlRunnable;
        this.error = exception;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(ContentShowView
                    .getHostActivity(owner.contentView)) // 创建对话框
                    .setIcon(
                            R.drawable.icon1).setTitle(R.string.alert_dialog_title)
                    .setMessage(error.getMessage()).setPositiveButton(
                            R.string.alert_dialog_ok,
                            new LoadRetryListener(this)).setNegativeButton(
                            R.string.alert_dialog_close,
                            new LoadErrorCloseListener(this)).show();
        } catch (Exception e) {
            Toast.makeText(ContentShowView.getHostActivity(owner.contentView), error.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }
}
