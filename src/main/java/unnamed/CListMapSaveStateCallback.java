package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2303201.view.CListMapView;

public final class CListMapSaveStateCallback implements SaveStateCallback {

	public CListMapSaveStateCallback(CListMapView mapView) {
	}

	@Override
	public final void saveState(Bundle bundle) {
		// The view argument is unused. Saving goes straight to the static map from getMapView().
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}

}
