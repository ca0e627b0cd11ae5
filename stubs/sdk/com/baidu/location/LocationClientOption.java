/*
 * Stand-in for LocationClientOption of the Baidu location SDK, which no registry serves: whether
 * the client may use GPS.
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}
