/*
 * Loads the view's built HTML into its web view as UTF-8 with empty base and history urls. It
 * blocks network images first, and ContentWebViewClient.onPageFinished unblocks them. Exceptions
 * are caught and ignored.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
    private ContentShowView contentView;

    public LoadDataRunnable(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override
    public final void run() {
        try {
            ContentShowView.getWebView(contentView)
                    .getSettings().setBlockNetworkImage(true);
            AppLog.logDebug("ZhuiDebug", "ReadyLoadData");
            ContentShowView.getWebView(contentView)
                    .loadDataWithBaseURL(
                            "",
                            ContentShowView.getContentHtml(contentView),
                            "text/html", "utf-8",
                            "");
            AppLog.logDebug("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {

        }
    }
}
