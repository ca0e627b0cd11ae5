/*
 * Handles the register button. It reads and trims the four fields and skips the request when the
 * username or password is empty; otherwise it runs RegTask on a new thread. Phone and email may be
 * empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2303201.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegView theView;
	private EditText username;
	private EditText password;
	private EditText phone;
	private EditText email;

	RegSubmitListener(RegView theView, RegActivity activity,
			EditText username, EditText password, EditText phone,
			EditText email) {
		this.theView = theView;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void onClick(View v) {
		String username = this.username.getText().toString().trim();
		String password = this.password.getText().toString().trim();
		String phone = this.phone.getText().toString().trim();
		String email = this.email.getText().toString().trim();
		if ((username == null) || (password == null)
				|| (username.equals("")) || (password.equals("")))
			return;
		// The network call runs off the UI thread; RegTask reaches the activity through theView.
		new Thread(new RegTask(this, username, password, phone, email)).start();
	}
}
