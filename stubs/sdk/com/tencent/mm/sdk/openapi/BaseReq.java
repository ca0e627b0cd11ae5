/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves under this
 * package: only what the app calls, written from its callers.
 */
package com.tencent.mm.sdk.openapi;

public class BaseReq {
	public String transaction;
}
