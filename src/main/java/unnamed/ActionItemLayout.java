package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.view.ActionView;

/**
 * Exposes both panels, the image and the button of the inflated layout as public fields for
 * callers.
 */
public final class ActionItemLayout extends LinearLayout {
	public RelativeLayout leftPanel;
	public ImageView image;
	public RelativeLayout rightPanel;
	public Button button;

	public ActionItemLayout(ActionView view, Context context) {
		super(context);
		// Inflation must come before the lookups, since findViewById searches this layout's
		// children.
		inflate(context, 2130903043, this);
        this.leftPanel = (RelativeLayout) findViewById(2131296274);
        this.rightPanel = (RelativeLayout) findViewById(2131296277);
        this.button = (Button) findViewById(2131296273);
        this.image = (ImageView) findViewById(2131296272);
	}

}
