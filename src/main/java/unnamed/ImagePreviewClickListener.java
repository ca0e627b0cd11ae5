/*
 * Opens ImageViewDialogActivity from the ActionView's activity and passes the image source's id
 * under the SourceID key, so the dialog knows which image to show.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewDialogActivity;
import cn.ralrotra.client2303201.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener {
	private ActionView view;
	private ImageSource source;
	
	public ImagePreviewClickListener(ActionView view, ImageSource source) {
		this.view = view;
		this.source = source;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.source.sourceId);
		ActionView.getActivity(this.view).startActivity(intent);
	}

}
