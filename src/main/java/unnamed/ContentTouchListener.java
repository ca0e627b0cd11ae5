/*
 * Reacts to touches on a content view child. It shows the bars again, keeps focus on the touched
 * view, and decides whether the host's sliding menu may take touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;
    private ActionItem model;

    public ContentTouchListener(ContentShowView contentShowView,
            ActionItem model) {
        this.contentView = contentShowView;
        this.model = model;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Unless displayMode is 1, any touch hides the full-screen hint and shows the top and
        // bottom bars.
        if (model.displayMode != 1) {
            ContentShowView.getFullScreenHint(contentView).setVisibility(View.GONE);
            ContentShowView.getTopBar(contentView).setVisibility(View.VISIBLE);
            ContentShowView.getBottomBar(contentView).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The down position is kept so ACTION_MOVE can tell which way the finger travels.
            ContentShowView.setTouchDownX(contentView, event.getX());
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        case MotionEvent.ACTION_MOVE:
            ContentShowView.setTouchMoveX(contentView, event.getX());
            // at the left edge a rightward swipe is left to the sliding menu
            if (v.getScrollX() == 0
                    && ContentShowView.getTouchDownX(contentView)
                            - ContentShowView.getTouchMoveX(contentView) < 0.0F) {
                // For example, a touch down at 100 that moves to 160 gives 100 - 160 = -60. With
                // scrollX 0 the menu becomes touchable; a leftward move or any scroll offset turns
                // it off.
                ContentShowView.getHostActivity(contentView).slidingMenu.setTouchable(true);
            } else {
                ContentShowView.getHostActivity(contentView).slidingMenu.setTouchable(false);
            }
            break;
        }
        // Returning false lets the view handle the event too, so its scrolling and clicks still
        // work.
        return false;
    }
}
