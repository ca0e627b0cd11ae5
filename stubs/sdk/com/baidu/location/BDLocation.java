/*
 * Stand-in for BDLocation of the Baidu location SDK, which no registry serves: one fix.
 */
package com.baidu.location;

public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	BDLocation(double latitude, double longitude, float radius, float direction) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.direction = direction;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public float getRadius() {
		return this.radius;
	}

	public float getDerect() {
		return this.direction;
	}
}
