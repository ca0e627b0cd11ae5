/*
 * Stand-in for LocationData of the Baidu map SDK v2, which no registry serves: the fix that a
 * my-location overlay shows.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
