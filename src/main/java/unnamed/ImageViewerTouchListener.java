/*
 * Touch handler that hides the viewer controller's controls on every touch event. It returns false
 * so the view still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        activity.controller.hideControls();
        return false;
    }
}
