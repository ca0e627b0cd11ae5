package cn.ralrotra.client2303201;

import android.os.Bundle;

import unnamed.RegView;

/**
 * The registration form; it closes with RESULT_OK once the account is made.
 */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.container.addView(new RegView(this, this));
	}
}
