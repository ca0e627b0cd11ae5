/*
 * Intercepts WebView downloads in HtmlModeActivity by asking the user first. A warning dialog
 * appears: OK goes to DownloadConfirmListener, which receives the URL, and Cancel goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2303201.HtmlModeActivity;
import cn.ralrotra.client2303201.R;

public final class HtmlModeDownloadListener implements DownloadListener {

    /**
     * Not private; the button listeners receive this object rather than the activity.
     */
    final HtmlModeActivity activity;

    public HtmlModeDownloadListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /**
     * userAgent, contentDisposition, mimetype and contentLength are ignored; only url reaches the
     * confirm path.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.ic_warning);
        builder.setTitle(R.string.dialog_title_warning);
        builder.setMessage(R.string.message_confirm_download);
        builder.setPositiveButton(R.string.button_text_ok, new DownloadConfirmListener(this, url));
        builder.setNegativeButton(R.string.button_text_cancel, new DownloadCancelListener(this));
        builder.show();
    }
}
