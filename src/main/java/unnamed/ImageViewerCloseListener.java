/*
 * Click handler that finishes ImageViewerActivity, returning to the screen that started it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener {

    private ImageViewerActivity activity;

    public ImageViewerCloseListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
