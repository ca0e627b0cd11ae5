/*
 * Reloads whatever the content view's web view currently shows, without rebuilding its HTML.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ContentShowView;

public final class ReloadCallbackImpl implements ReloadCallback {
    private ContentShowView contentView;

    public ReloadCallbackImpl(ContentShowView contentShowView) {
        contentView = contentShowView;
    }

    @Override
    public final void onReload() {
        ContentShowView.getWebView(contentView)
                .reload();
    }
}
