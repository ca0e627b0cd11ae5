/*
 * Receives callbacks from the SDK. onCreate and onNewIntent pass the intent to
 * MyApplication.wxApi.handleIntent with this activity as the handler, and the SDK then calls onReq
 * or onResp. onReq only logs; onResp turns the response code into a long toast. Both callbacks,
 * and onNewIntent itself, finish the activity, so it never stays open.
 */
package cn.ralrotra.client2303201.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client2303201.MyApplication;
import cn.ralrotra.client2303201.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.AppLog;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.wxApi.handleIntent(getIntent(), this);
		AppLog.trace("onCreate");
	}

	@Override
	public void onReq(BaseReq req) {
		AppLog.trace("onReq");
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		// Denied, cancelled and OK each have their own string. Any other code falls back to the
		// unknown string.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.wx_resp_denied;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.wx_resp_cancel;
			break;
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.wx_resp_ok;
			break;
		default:
			result = R.string.wx_resp_unknown;
			break;
		}
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		AppLog.trace("onResp");
		finish();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AppLog.trace("onNewIntent");
		// Replaces the stored intent so that getIntent returns the newest one.
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent, this);
		finish();
	}
}
