/*
 * Stand-in for MKGeneralListener of the Baidu map SDK v2, which no registry serves: the map
 * manager reports network problems and the result of its key check through it.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
