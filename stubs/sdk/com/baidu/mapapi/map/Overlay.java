package com.baidu.mapapi.map;

/**
 * Stand-in for Overlay of the Baidu map SDK v2, which no registry serves: what a map view's
 * overlay list holds.
 */
public class Overlay {
}
