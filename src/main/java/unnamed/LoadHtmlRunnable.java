/*
 * Builds the content page's HTML on a background thread and hands the outcome back to the UI. The
 * view's loading flag lets only one build run at a time. It reads the NoOptimize and NightMode
 * preferences, then passes the action item, page index and param, reload flag and screen width to
 * AppUtils.buildContentHtml, which writes into the view's shared StringBuilder. Success posts
 * FinishLoadRunnable, a failed status goes to handleStatus, and an exception posts
 * LoadErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ContentShowView;

public final class LoadHtmlRunnable implements Runnable {
    final ContentShowView contentView;

    public LoadHtmlRunnable(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override
    public final void run() {
        try {
            // A run started while another build is in progress does nothing.
            if (!ContentShowView.isLoading(contentView)) {
                AppLog.logDebug("ZhuiDebug", "screenwidth" + ContentShowView.getScreenWidth(contentView) + ":");
                ContentShowView.setLoading(contentView, true);
                // Page 1 starts a fresh builder; later pages add to the existing one.
                if (ContentShowView.getPageIndex(contentView) == 1) {
                    ContentShowView.setContentBuilder(contentView, new StringBuilder());
                }
                int noOptimize = ContentShowView.getPreferences(contentView).getInt(
                        "NoOptimize", 0);
                ContentShowView.setNightMode(contentView, ContentShowView.getPreferences(contentView)
                        .getBoolean("NightMode", false));
                ContentShowView.setContentResponse(contentView, AppUtils.buildContentHtml(ContentShowView
                        .getHostActivity(contentView),
                        ContentShowView.getActionItem(contentView).zid,
                        ContentShowView.getActionItem(contentView).actionId,
                        ContentShowView.getContentBuilder(contentView),
                        ContentShowView.getActionItem(contentView).actionParam,
                        ContentShowView.getPageIndex(contentView), noOptimize,
                        ContentShowView.getPageParam(contentView),
                        ContentShowView.getReloadFlag(contentView),
                        ContentShowView.getScreenWidth(contentView),
                        ContentShowView.getActionItem(contentView),
                        ContentShowView.getReloadFlag(contentView) == "1"));
                // The reload flag drops back to "0" after one build, so a reload request affects
                // only the next build.
                ContentShowView.setReloadFlag(contentView, "0");
                ContentShowView.getProgressDialog(contentView).dismiss();
                AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (ContentShowView.getContentResponse(contentView).status.success) {
                    ContentShowView.getHandler(contentView).post(
                            new FinishLoadRunnable(
                                    this));
                    ContentShowView.setLoading(contentView, false);
                } else {
                    ContentShowView.getProgressDialog(contentView).dismiss();
                    ActionResponse action = ContentShowView.getContentResponse(contentView).status;
                    contentView.handleStatus(
                            ContentShowView.getHostActivity(contentView), action);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the flag lets a retry run again. The dialog is posted to the handler
            // because this code runs on the loader thread.
            ContentShowView.setLoading(contentView, false);
            ContentShowView.getProgressDialog(contentView).dismiss();
            ContentShowView.getHandler(contentView).post(
                    new LoadErrorDialogRunnable(this, e));
        }
    }
}
