/*
 * Stand-in for MapView of the Baidu map SDK v2, which no registry serves. No map is rendered: it
 * is a plain frame with a background colour that keeps its overlays, its centre and the views
 * placed on it (such as a marker's popup), and takes the activity's lifecycle calls.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	GeoPoint center;
	private ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private MapController controller = new MapController(this);

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xFFE8E4D8);
	}

	public MapController getController() {
		return this.controller;
	}

	public List<Overlay> getOverlays() {
		return this.overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		this.overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		if (this.center != null) {
			state.putIntArray("map_center", new int[] { this.center.getLatitudeE6(), this.center.getLongitudeE6() });
		}
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] point = state.getIntArray("map_center");
		if (point != null) {
			this.center = new GeoPoint(point[0], point[1]);
		}
	}

	/**
	 * A view placed on the map: its size, and the map point it is pinned to, which this frame
	 * does not use.
	 */
	public static class LayoutParams extends FrameLayout.LayoutParams {

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
		}
	}
}
