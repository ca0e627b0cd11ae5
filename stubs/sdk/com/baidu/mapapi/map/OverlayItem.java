/*
 * Stand-in for OverlayItem of the Baidu map SDK v2, which no registry serves: one marker's point.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
	private GeoPoint point;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return this.point;
	}
}
