/*
 * Drives the content web view's page events. It cancels loads that hit SSL errors, toasts load
 * errors through the view's handler, and keeps the history that decides the back button's image.
 * It records each finished page with PageRecordTask and routes link clicks through
 * AppUtils.handleUrl. Page-load links restart the view's loadRunnable on a new thread and scroll
 * to the top. Action links start an item from the session's actionItems, and web links are left to
 * the web view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    final ContentShowView contentView;
    /**
     * Supplies actionItems, indexed by the number carried in action links.
     */
    private WeiboSession dataSource;

    public ContentWebViewClient(ContentShowView contentShowView,
            WeiboSession dataSource) {
        super();
        this.contentView = contentShowView;
        this.dataSource = dataSource;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        // Cancelling stops the load of any page whose certificate check fails.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        ContentShowView.getHandler(contentView)
                .post(
                        new ErrorToastRunnable(this, description));
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLog.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url,
            boolean isReload) {
        // Reloads leave history alone. Any other navigation clears pageHistory, then pushes the
        // url for web pages unless it both contains "Jump.aspx?" and starts with the configured
        // server url.
        if (!isReload) {
            ContentShowView.getPageHistory(contentView).clear();
            if (ContentShowView.isWebPage(contentView)) {
                if (url.indexOf("Jump.aspx?") < 0
                        || !url.startsWith(AppConfig.getServerUrl(view
                                .getContext(), ""))) {
                    ContentShowView.getHistoryStack(contentView).push(
                            new HistoryEntry(url, false, true));
                }
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        AppLog.logDebug("ZhuiDebug", "onPageFinished");
        // Undoes the image block LoadDataRunnable sets before loading, once the page is done.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        // 控制回退按钮:
        if (ContentShowView.getPageHistory(contentView).size() > 1
                || ContentShowView.getWebView(contentView).canGoForward()) {
            ContentShowView.getBackButton(contentView).setImageResource(R.drawable.back_ok);
        } else {
            ContentShowView.getBackButton(contentView).setImageResource(
                    R.drawable.back_no_click);
        }
        PageRecordTask task = new PageRecordTask(
                ContentShowView.getHostActivity(contentView), url, 0);
        task.start(new Object[0]);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlResult result = AppUtils.handleUrl(ContentShowView.getHostActivity(contentView), url);
        // The flag is reset on every handled url, so doUpdateVisitedHistory records only pages
        // reached as web urls.
        ContentShowView.setWebPage(contentView, result.isWebUrl.booleanValue());
        if (result.isPageLoad) {
            // Empty values keep the source or param from the previous load.
            if (!result.nextSource.equals("")) {
                ContentShowView.setNextSource(contentView, result.nextSource);
            }
            if (!result.nextParam.equals("")) {
                ContentShowView.setNextParam(contentView, result.nextParam);
            }
            new Thread(contentView.loadRunnable).start();
            ContentShowView.getHandler(contentView)
                    .post(
                            new ScrollToTopRunnable(this));
        } else if (result.action == UrlAction.ACTION) {
            // actionIndex is parsed as an int, and an index at or past the list size is ignored.
            // For example, index 5 with 3 items starts nothing.
            if (dataSource.actionItems.size() > Integer.parseInt(result.actionIndex)) {
                ActionItem actionitem = dataSource.actionItems.get(Integer
                        .parseInt(result.actionIndex));
                ActionLauncher.startActionInContext(ContentShowView
                        .getHostActivity(contentView), actionitem, null);
            }
        } else if (result.isWebUrl) {
            super.shouldOverrideUrlLoading(view, url);
            // Returning false lets the web view load the url itself. Every other branch returns
            // true, so the web view does not load it.
            return false;
        } else if (result.action == UrlAction.ACTIONGROUP) {
            // Group links are sent back through handleUrl as an "actionitems:" url with the same
            // index.
            int num = Integer.parseInt(result.actionIndex);
            AppUtils
                    .handleUrl(ContentShowView.getHostActivity(contentView), "actionitems:"
                            + num);
        }
        return true;
    }
}
