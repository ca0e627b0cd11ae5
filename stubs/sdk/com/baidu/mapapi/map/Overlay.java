/*
 * Stand-in for Overlay of the Baidu map SDK v2, which no registry serves: what a map view's
 * overlay list holds.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
