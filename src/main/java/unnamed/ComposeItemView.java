package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.view.ActionView;

/**
 * Holds the compose row's views; CharLimitTextWatcher reads editText and counter from it.
 */
public final class ComposeItemView extends LinearLayout {
	public EditText editText;
	public Button sendButton;
	public ImageView icon;
	public TextView counter;
	
	public ComposeItemView(ActionView view, Context context) {
		super(context);
        // Inflation must come before the lookups, or findViewById returns null.
        inflate(context, 2130903042, this);
        icon = (ImageView) findViewById(2131296267);
        sendButton = (Button) findViewById(2131296268);
        editText = (EditText) findViewById(2131296269);
        counter = (TextView) findViewById(2131296270);
	}

}
