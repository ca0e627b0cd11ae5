package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for BMapManager of the Baidu map SDK v2, which no registry serves. The real manager
 * has Baidu's server check the key; this one reaches no server, so it checks only that a key is
 * given, and refuses an empty one through the listener with permission state 0, the code the
 * app's MapGeneralListener treats as a refused key.
 */
public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		if ((key == null || key.length() == 0) && listener != null) {
			listener.onGetPermissionState(0);
		}
		return true;
	}
}
