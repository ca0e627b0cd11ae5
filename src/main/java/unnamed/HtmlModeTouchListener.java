/*
 * Touch handler for the HtmlModeActivity page. With autoHide on, a touch while the toolbar is
 * visible hides it and shows the bottom bar and float button. Every down or up gives the view
 * focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener {

    private HtmlModeActivity activity;

    public HtmlModeTouchListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (activity.settings.autoHide) {
            if (HtmlModeActivity.getToolbar(activity).getVisibility() == View.VISIBLE) {
                HtmlModeActivity.getToolbar(activity).setVisibility(View.GONE);
                HtmlModeActivity.getBottomBar(activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getFloatButton(activity).setVisibility(View.VISIBLE);
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Returning false below means the view's own touch handling still runs after this.
                if (!v.hasFocus()) v.requestFocus();
                break;
        }
        return false;
    }
}
