/*
 * Passes the content response held by the content view to its host activity's handleResponse
 * whenever the action callback fires.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ContentShowView;

public final class ActionCallbackImpl2 implements ActionCallback {
    private ContentShowView contentView;

    public ActionCallbackImpl2(ContentShowView contentShowView) {
        contentView = contentShowView;
    }

    @Override
    public final void onAction() {
        ContentShowView.getHostActivity(contentView).handleResponse(ContentShowView.getContentResponse(contentView));
    }
}
