/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves under this
 * package: only what the app calls, written from its callers.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/**
 * Makes the API object: requests go to the WeChat app (package com.tencent.mm) as an intent;
 * WeChat answers by starting the app's .wxapi.WXEntryActivity with "wx_errcode" and
 * "wx_transaction" extras, which handleIntent turns into a BaseResp.
 */
public class WXAPIFactory {
	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(context.getApplicationContext());
	}

	private static final class Api implements IWXAPI {
		private final Context context;
		private String appId;

		Api(Context context) {
			this.context = context;
		}

		public boolean registerApp(String appId) {
			this.appId = appId;
			return isWXAppInstalled();
		}

		public boolean isWXAppInstalled() {
			try {
				this.context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		public boolean sendReq(BaseReq req) {
			if (!isWXAppInstalled()) {
				return false;
			}
			Intent intent = new Intent("com.tencent.mm.sdk.SEND").setPackage(WECHAT_PACKAGE)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("wx_appid", this.appId)
					.putExtra("wx_caller", this.context.getPackageName()).putExtra("wx_transaction", req.transaction);
			if (req instanceof SendMessageToWX.Req) {
				SendMessageToWX.Req send = (SendMessageToWX.Req) req;
				intent.putExtra("wx_scene", send.scene).putExtra("wx_title", send.message.title)
						.putExtra("wx_description", send.message.description).putExtra("wx_thumb", send.message.thumbData)
						.putExtra("wx_url", send.message.mediaObject.webpageUrl);
			}
			this.context.startActivity(intent);
			return true;
		}

		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || handler == null) {
				return false;
			}
			if (intent.hasExtra("wx_errcode")) {
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("wx_errcode", BaseResp.ErrCode.ERR_OK);
				resp.transaction = intent.getStringExtra("wx_transaction");
				handler.onResp(resp);
			} else {
				BaseReq req = new BaseReq();
				req.transaction = intent.getStringExtra("wx_transaction");
				handler.onReq(req);
			}
			return true;
		}
	}
}
