/*
 * Removes the current attachment: it nulls the ActionView's attachment Uri, blanks the attachment
 * image and hides its button, which returns the layout to its no-attachment look.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2303201.view.ActionView;

public final class ClearAttachmentClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view)
    {
    	ActionView.setAttachmentUri(this.view, (Uri)null);
    	ActionView.getAttachmentLayout(this.view).image.setImageBitmap(null);
    	ActionView.getAttachmentLayout(this.view).button.setVisibility(View.GONE);
    }

    private ActionView view;
    public ClearAttachmentClickListener(ActionView actionview)
    {
        view = actionview;
    }

}
