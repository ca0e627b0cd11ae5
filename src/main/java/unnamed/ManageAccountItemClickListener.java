/*
 * Opens the account screen that matches the tapped row of the account-management list, always
 * passing isExtends=true to it. Rows 0 to 3 follow the order of the labels that ManageAccountView
 * builds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.ChangePasswordActivity;
import cn.ralrotra.client2303201.ChangeUsernameActivity;
import cn.ralrotra.client2303201.LoginActivity;
import cn.ralrotra.client2303201.ManageAccountActivity;
import cn.ralrotra.client2303201.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountView view;
	
	/**
	 * The activity argument is not stored; navigation goes through view.activity instead.
	 */
	ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity manageAccountActivity) {
		this.view = view;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Row order must match the label array in ManageAccountView: 0 is username, 1 is password,
		// 2 is login and 3 is user info.
		switch (position) {
		case 0:
			intent.setClass(this.view.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(this.view.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.view.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(this.view.activity, UserInfoActivity.class);
			break;
		}
		intent.putExtra("isExtends", true);
		this.view.activity.startActivity(intent);
	}
}
