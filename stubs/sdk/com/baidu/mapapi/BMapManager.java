/*
 * Stand-in for BMapManager of the Baidu map SDK v2, which no registry serves. The real manager has
 * Baidu's server check the key; this one reaches no server and can verify no key, so it refuses
 * every key through the listener with permission state 0, the code the app's MapGeneralListener
 * treats as a refused key.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		if (listener != null) {
			listener.onGetPermissionState(0);
		}
		return true;
	}
}
