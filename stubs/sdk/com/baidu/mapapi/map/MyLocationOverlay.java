/*
 * Stand-in for MyLocationOverlay of the Baidu map SDK v2, which no registry serves. Nothing is
 * drawn, so the user's fix and the compass have nowhere to show.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
