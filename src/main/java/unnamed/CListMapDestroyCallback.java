package unnamed;

import cn.ralrotra.client2303201.view.CListMapView;

public final class CListMapDestroyCallback implements DestroyCallback {
	private CListMapView mapView;

	public CListMapDestroyCallback(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void destroy() {
		// getLocationClient(...) may be null. The map from getMapView() is destroyed in either case.
		if (CListMapView.getLocationClient(this.mapView) != null) {
			CListMapView.getLocationClient(this.mapView).stop();
		}

		CListMapView.getMapView().destroy();
	}
}
