package cn.ralrotra.client2303201;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * Shows the stored account, with log out when logged in, or log in and register when not.
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.container.addView(new UserInfoView(this, this));
	}
}
