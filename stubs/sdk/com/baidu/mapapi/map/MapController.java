/*
 * Stand-in for MapController of the Baidu map SDK v2, which no registry serves: it moves its map
 * view's centre. Zoom and click handling have nothing to act on, since no map is drawn.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int level) {
	}

	public void setCenter(GeoPoint point) {
		this.mapView.center = point;
	}

	public void enableClick(boolean enabled) {
	}

	/**
	 * Moves at once; the message is sent when the move is done, as the real SDK does.
	 */
	public void animateTo(GeoPoint point, Message done) {
		this.mapView.center = point;
		if (done != null) {
			done.sendToTarget();
		}
	}
}
