/*
 * Click handler that starts an ImageFetchTask for the viewer's source id, read from the adapter's
 * activity on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.ImageViewerActivity;

final class ImageFetchClickListener implements View.OnClickListener{

    private ImageListAdapter adapter;

    ImageFetchClickListener(ImageListAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        new ImageFetchTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }
}
