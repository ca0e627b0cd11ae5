/*
 * Shows a long toast on the content view's host activity: the errmsg string, then ": " and the
 * error description. For example, the description "timeout" yields the errmsg text followed by ":
 * timeout".
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ContentShowView;

final class ErrorToastRunnable implements Runnable {
    private ContentWebViewClient owner;
    private String message;

    ErrorToastRunnable(ContentWebViewClient outer,
            String description) {
        owner = outer;
        message = description;
    }

    @Override
    public final void run() {
        Toast
                .makeText(ContentShowView.getHostActivity(owner.contentView), ContentShowView
                        .getHostActivity(
                                owner.contentView).getString(R.string.errmsg)
                        + ": " + message, Toast.LENGTH_LONG)
                .show();
    }
}
