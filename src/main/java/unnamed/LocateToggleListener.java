/*
 * Handles the locate button by posting a LocateToggleTask to the map view's handler, so the toggle
 * runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListMapView;

public final class LocateToggleListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocateToggleListener(CListMapView mapView) {
		this.mapView = mapView;
	}
	/**
	 * Toggle my location display on the map.
	 */
	public final void onClick(View view) {
		CListMapView.getHandler(mapView).post(new LocateToggleTask(this));
	}
}
