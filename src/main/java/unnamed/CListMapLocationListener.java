/*
 * Receives location fixes and copies latitude, longitude, radius and direction into the shared
 * getLocationData(...) record. It then hands that record to the my-location overlay, redraws the
 * map and animates the controller to the new position.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class CListMapLocationListener implements BDLocationListener {
	private CListMapView mapView;

	public CListMapLocationListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, so the previous location data and map position stay as they were.
		if (location != null) {
			CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
			CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
			CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
			CListMapView.getLocationData(this.mapView).direction = location.getDerect();
			// The overlay gets the new data before refresh(), so the redraw shows the updated
			// position.
			CListMapView.getMyLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
			CListMapView.getMapView().refresh();
			// Degrees become integer microdegrees, truncated toward zero: 116.25 becomes
			// 116250000. Message 1 from getHandler(...) is handed to animateTo.
			CListMapView.getController(this.mapView).animateTo(new GeoPoint((int)(CListMapView.getLocationData(this.mapView).latitude * 1000000.0D), (int)(CListMapView.getLocationData(this.mapView).longitude * 1000000.0D)), CListMapView.getHandler(this.mapView).obtainMessage(1));
		}
	}

	/**
	 * POI callbacks are ignored.
	 */
	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
