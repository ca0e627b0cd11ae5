/*
 * Shows an account dialog that names the user stored under "username" in the "login" preferences,
 * or label_no if none is stored. Its positive button is handled by an AccountExtendListener
 * holding this prompt, and the context comes from the outer listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client2303201.R;

/**
 * A dialog with the stored user name whose button opens the account menu.
 */
final class AccountExtendPrompt {
	final ItemClickListener1 outer;

	AccountExtendPrompt(ItemClickListener1 outer) {
		this.outer = outer;
	}

	void show() {
		// The empty default makes a missing key read as no user.
		String username = this.outer.context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(this.outer.context).setIcon(R.drawable.icon_alert).setTitle(R.string.option_account)
				.setMessage(this.outer.context.getString(R.string.login_label_username) + "："
						+ (username.equals("") ? this.outer.context.getString(R.string.label_no) : username))
				.setPositiveButton(R.string.btn_manage_account, new AccountExtendListener(this))
				.setNegativeButton(R.string.btn_cancel, null).show();
	}
}
