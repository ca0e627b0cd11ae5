/*
 * Inflates the action item layout into this LinearLayout and exposes its left and right panels,
 * its image and its button as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ActionView;

public final class ActionItemLayout extends LinearLayout {
	public RelativeLayout leftPanel;
	public ImageView image;
	public RelativeLayout rightPanel;
	public Button button;

	public ActionItemLayout(ActionView view, Context context) {
		super(context);
		// Inflating with this view as root attaches the children here, so the findViewById lookups
		// below search them.
		inflate(context, R.layout.action_item_layout, this);
        this.leftPanel = (RelativeLayout) findViewById(R.id.action_item_left);
        this.rightPanel = (RelativeLayout) findViewById(R.id.action_item_right);
        this.button = (Button) findViewById(R.id.action_item_button);
        this.image = (ImageView) findViewById(R.id.action_item_image);
	}

}
