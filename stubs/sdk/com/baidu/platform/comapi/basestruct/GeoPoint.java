/*
 * Stand-in for GeoPoint of the Baidu map SDK v2, which no registry serves: a point on the map in
 * whole microdegrees.
 */
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
	private int latitudeE6;
	private int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return this.latitudeE6;
	}

	public int getLongitudeE6() {
		return this.longitudeE6;
	}
}
