/*
 * Flips the map view's locating flag, then brings the location client, the compass and the button
 * image in line with the new value.
 */
package unnamed;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListMapView;

final class LocateToggleTask implements Runnable {
	private LocateToggleListener listener;
	LocateToggleTask(LocateToggleListener listener) {
		this.listener = listener;
	}
	public final void run() {
		// The flag is flipped first, so the check below reads the new state.
		CListMapView.setLocating(listener.mapView, !CListMapView.isLocating(listener.mapView));
		if ( CListMapView.isLocating(listener.mapView) ) {
			// The isStarted checks keep start and stop from being called on a client already in
			// that state.
			if( !CListMapView.getLocationClient(listener.mapView).isStarted() )
				CListMapView.getLocationClient(listener.mapView).start();
			// Options are applied on every switch-on, before a location is requested.
			CListMapView.setupLocationOptions(listener.mapView);
			CListMapView.getLocationClient(listener.mapView).requestLocation();

			CListMapView.getMyLocationOverlay(listener.mapView).enableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.btn_locate_on);
		} else {
			if( CListMapView.getLocationClient(listener.mapView).isStarted() )
				CListMapView.getLocationClient(listener.mapView).stop();
			CListMapView.getMyLocationOverlay(listener.mapView).disableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.btn_locate_off);
		}
	}
}
