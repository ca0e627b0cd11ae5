/*
 * Catches downloads started in the content web view and first asks the user in an alert dialog.
 * Confirming hands the url to DownloadConfirmListener, which opens it with ACTION_VIEW; the
 * negative button goes to DownloadCancelListener. The user agent, disposition, mime type and
 * length are not consulted.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ContentShowView;

public final class DownloadStartListener implements DownloadListener {
    final ContentShowView contentView;

    public DownloadStartListener(ContentShowView contentShowView) {
        contentView = contentShowView;
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(ContentShowView.getHostActivity(contentView))
                .setIcon(
                        R.drawable.icon1).setTitle(R.string.alert_dialog_title)
                .setMessage(
                        ContentShowView.getHostActivity(contentView).getString(
                                R.string.str_download)).setPositiveButton(
                        R.string.ok, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.str_noexit,
                        new DownloadCancelListener(this)).show();
    }
}
