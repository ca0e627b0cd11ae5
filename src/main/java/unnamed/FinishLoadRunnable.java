/*
 * Posted by LoadHtmlRunnable after a successful build. On the handler's thread it calls
 * onContentReady for the owner's content view.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ContentShowView;

final class FinishLoadRunnable implements Runnable {
    private LoadHtmlRunnable owner;

    FinishLoadRunnable(LoadHtmlRunnable loadHtmlRunnable) {
        this.owner = loadHtmlRunnable;
    }

    @Override
    public final void run() {
        ContentShowView.onContentReady(owner.contentView);
    }
}
