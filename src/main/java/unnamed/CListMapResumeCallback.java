package unnamed;

import cn.ralrotra.client2303201.view.CListMapView;

public final class CListMapResumeCallback implements ActionCallback {

	/**
	 * The view argument is ignored. Resuming acts on the static map from getMapView().
	 */
	public CListMapResumeCallback(CListMapView mapView) {
	}

	@Override
	public final void onAction() {
		CListMapView.getMapView().onResume();
	}

}
