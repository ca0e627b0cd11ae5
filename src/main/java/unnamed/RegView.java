/*
 * Builds the registration form. It inflates reg_layout, finds the username, password, phone and
 * email fields, wires the submit text to a RegSubmitListener holding those fields, and sets the
 * header title. RegTask later reaches the activity through this view's activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.RegActivity;

public final class RegView extends RelativeLayout {
	final RegActivity activity;

	public RegView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.reg_layout, this);
		EditText username = (EditText) findViewById(R.id.reg_username);
		EditText password = (EditText) findViewById(R.id.reg_password);
		EditText phone = (EditText) findViewById(R.id.reg_phone);
		EditText email = (EditText) findViewById(R.id.reg_email);
		((TextView) findViewById(R.id.reg_submit))
				.setOnClickListener(new RegSubmitListener(this, activity, username,
						password, phone, email));
		activity.setHeaderTitle(getResources().getString(R.string.title_register), null);

	}
}
