/*
 * Sets up the map from the view's loaded result. It centers on the first item's coordinates at
 * zoom 14 and adds an overlay of the result's items drawn with the map_marker drawable. It then
 * attaches a popup label view that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitTask implements Runnable {
	private CListMapView mapView;

	public MapInitTask(CListMapView mapView) {
		this.mapView = mapView;
	}

	public final void run() {
		// Latitude and longitude arrive as decimal strings and GeoPoint takes integer
		// microdegrees, so each is multiplied by 1E6 and truncated; 39.915 becomes 39915000. The
		// result needs at least one item whose location parses, or this line throws.
		GeoPoint point = new GeoPoint((int)(Double.parseDouble(CListMapView.getResult(mapView).items.get(0).detail.location.latitude) * 1E6), (int)(Double.parseDouble(CListMapView.getResult(mapView).items.get(0).detail.location.longitude) * 1E6));
		CListMapView.getController(mapView).setZoom(14);
		CListMapView.getController(mapView).setCenter(point);
		CListMapView.getController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable marker = mapView.getResources().getDrawable(R.drawable.map_marker);  //得到需要标在地图上的资源    
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());   //为maker定义位置和边界	

		// The overlay is stored on the view first, so getOverlay returns it for the two lines
		// below.
		CListMapView.setOverlay(mapView, new CListMapItemOverlay(mapView, marker, CListMapView.getResult(mapView).items, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		CListMapView.getOverlay(mapView).addItem(CListMapView.getItem(mapView));

		// Refreshed after the overlay change so the markers are drawn.
		CListMapView.getMapView().refresh();

		CListMapView.setLabelView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup_label, null));
		CListMapView.getMapView().addView(CListMapView.getLabelView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getLabelView().setVisibility(View.GONE);
	}
}
