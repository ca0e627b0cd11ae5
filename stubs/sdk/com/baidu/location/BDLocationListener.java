/*
 * Stand-in for BDLocationListener of the Baidu location SDK, which no registry serves: it
 * receives the fixes a location client finds.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
