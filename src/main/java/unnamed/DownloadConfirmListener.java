/*
 * Handles a confirmed web view download by sending the url in an ACTION_VIEW intent, so another
 * app deals with it. The activity is started from the dialog's own context.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2303201.view.ContentShowView;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private android.webkit.DownloadListener owner;
    private String url;

    DownloadConfirmListener(android.webkit.DownloadListener downloadStartListener,
            String url) {
        this.owner = downloadStartListener;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        ((android.app.Dialog) dialog).getContext()
                .startActivity(intent);
    }
}
