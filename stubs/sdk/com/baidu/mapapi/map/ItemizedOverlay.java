/*
 * Stand-in for ItemizedOverlay of the Baidu map SDK v2, which no registry serves: markers that
 * share one drawable. Nothing is drawn. As in the real SDK, a tap on the map at a point goes to
 * onTap(point, map), which hands a tap that hits a marker (here: within 1000 microdegrees, about
 * 100 m) to onTap(index).
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List<OverlayItem> items) {
		this.items.addAll(items);
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < this.items.size(); i++) {
			GeoPoint item = this.items.get(i).getPoint();
			if (Math.abs(item.getLatitudeE6() - point.getLatitudeE6()) < 1000
					&& Math.abs(item.getLongitudeE6() - point.getLongitudeE6()) < 1000) {
				return onTap(i);
			}
		}
		return false;
	}
}
