package com.baidu.location;

/**
 * Stand-in for LocationClientOption of the Baidu location SDK, which no registry serves: whether
 * the client may use GPS.
 */
public class LocationClientOption {
	boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}
