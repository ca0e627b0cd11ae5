/*
 * Drops the chosen image by nulling the ActionView's image Uri, then swaps the preview out for the
 * add-image view so the user can pick again.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2303201.view.ActionView;

public final class ClearImageClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view)
    {
    	ActionView.setImageUri(this.view, (Uri)null);
    	ActionView.getAddImageView(this.view).setVisibility(View.VISIBLE);
    	ActionView.getImagePreviewView(this.view).setVisibility(View.GONE);
    }
    private ActionView view;
    public ClearImageClickListener(ActionView actionview)
    {
        view = actionview;
    }

}
