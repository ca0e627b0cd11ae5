/*
 * Touch handler for the viewer. Every touch hides the controller's controls, and a down or up
 * gives the touched view focus if it lacks it. Returning false leaves the event to the view's own
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        activity.controller.hideControls();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) v.requestFocus();
                break;
        }
        return false;
    }
}
