/*
 * Inflates the compose item layout and publishes its icon, send button, edit field and counter,
 * which CharLimitTextWatcher reads to enforce and display the length limit.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ActionView;

public final class ComposeItemView extends LinearLayout {
	public EditText editText;
	public Button sendButton;
	public ImageView icon;
	public TextView counter;
	
	public ComposeItemView(ActionView view, Context context) {
		super(context);
        // The children must exist before the lookups below, which search this view's inflated
        // tree.
        inflate(context, R.layout.action_compose_item, this);
        icon = (ImageView) findViewById(R.id.compose_icon);
        sendButton = (Button) findViewById(R.id.compose_send);
        editText = (EditText) findViewById(R.id.compose_edit);
        counter = (TextView) findViewById(R.id.compose_counter);
	}

}
