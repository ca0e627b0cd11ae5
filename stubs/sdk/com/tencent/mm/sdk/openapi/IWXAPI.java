/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves under this
 * package: only what the app calls, written from its callers.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** Whether the WeChat app is installed on this device. */
	boolean isWXAppInstalled();

	/** Hands the request to the WeChat app; false when it is not installed. */
	boolean sendReq(BaseReq req);

	/** Reads a request or response that WeChat sent back in an intent and passes it to handler. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
