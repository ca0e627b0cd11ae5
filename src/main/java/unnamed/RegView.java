package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.RegActivity;

/**
 * Registration form. The four fields are found once and handed to the submit listener, which reads
 * them on every tap.
 */
public final class RegView extends RelativeLayout {
	final RegActivity activity;

	public RegView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflates into this view itself, so the findViewById calls below search only this layout.
		inflate(context, 2130903137, this);
		EditText username = (EditText) findViewById(2131296581);
		EditText password = (EditText) findViewById(2131296582);
		EditText phone = (EditText) findViewById(2131296583);
		EditText email = (EditText) findViewById(2131296584);
		((TextView) findViewById(2131296585))
				.setOnClickListener(new RegSubmitListener(this, activity, username,
						password, phone, email));
		activity.setHeaderTitle(getResources().getString(2131165357), null);

	}
}
