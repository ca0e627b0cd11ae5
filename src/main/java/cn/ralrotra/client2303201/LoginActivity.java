package cn.ralrotra.client2303201;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;

/**
 * The login form; it closes with RESULT_OK once the server accepts the name and password.
 */
public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.container.addView(new LoginFormView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
