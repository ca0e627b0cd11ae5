/*
 * On click, opens ImageViewerActivity for the dialog activity's source id, passed as the
 * "SourceID" extra. It then finishes the dialog activity so it is not left under the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewDialogActivity;
import cn.ralrotra.client2303201.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener {

    private ImageViewDialogActivity activity;

    public ImageViewDialogClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
