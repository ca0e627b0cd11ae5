/*
 * Posted after a link starts a new page load. It scrolls the content web view back to the top-left
 * corner and shows a long toast with the webview string.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ContentShowView;

final class ScrollToTopRunnable implements Runnable {
    private ContentWebViewClient owner;

    ScrollToTopRunnable(ContentWebViewClient outer) {
        owner = outer;
    }

    @Override
    public final void run() {
        ContentShowView.getWebView(owner.contentView).scrollTo(0, 0);
        Toast.makeText(ContentShowView.getHostActivity(owner.contentView),
                ContentShowView.getHostActivity(owner.contentView).getString(
                        R.string.webview), Toast.LENGTH_LONG)
                .show();
    }
}
