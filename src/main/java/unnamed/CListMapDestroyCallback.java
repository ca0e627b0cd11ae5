package unnamed;

import cn.ralrotra.client2303201.view.CListMapView;

public final class CListMapDestroyCallback implements DestroyCallback {
	private CListMapView mapView;

	public CListMapDestroyCallback(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void destroy() {
		// g(...) may be null. The map from a() is destroyed in either case.
		if (CListMapView.g(this.mapView) != null) {
			CListMapView.g(this.mapView).stop();
		}

		CListMapView.a().destroy();
	}
}
