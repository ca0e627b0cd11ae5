/*
 * Map overlay that puts a marker for each commodity that has coordinates and reacts to taps. A
 * first tap on a marker moves the shared label view over it and shows the location name. A second
 * tap on the same marker runs the item's default action. A tap anywhere hides the label.
 * getSelected(...) holds the index of the marker whose label was last shown, or -1 after an action
 * runs.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2303201.MapCardActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class CListMapItemOverlay extends ItemizedOverlay {
	private CListMapView mapView;
	/**
	 * Indexed like the input list, so slots for items without coordinates stay null.
	 */
	private GeoPoint[] points;
	/**
	 * Only the items that got a marker, in input order. onTap(int) indexes this list directly.
	 */
	private ArrayList items;
	private TextView popupText;

	public CListMapItemOverlay(CListMapView mapView, Drawable marker, ArrayList items, MapView view) {
		super(marker, view);
		this.mapView = mapView;
		this.items = new ArrayList();
		// Only items with both coordinates get an OverlayItem in getItem(...) and a place in items,
		// so marker i stands for items.get(i).
		this.points = new GeoPoint[items.size()];

		for(int i = 0; i < this.points.length; ++i) {
			if (!((CommodityItem)items.get(i)).detail.location.latitude.equals("") && !((CommodityItem)items.get(i)).detail.location.longitude.equals("")) {
				// Degrees become integer microdegrees truncated toward zero, so "39.5" becomes
				// 39500000. A non-numeric string throws NumberFormatException out of the
				// constructor.
				this.points[i] = new GeoPoint((int)(Double.parseDouble(((CommodityItem)items.get(i)).detail.location.latitude) * 1000000.0D), (int)(Double.parseDouble(((CommodityItem)items.get(i)).detail.location.longitude) * 1000000.0D));
				CListMapView.getItem(this.mapView).add(new OverlayItem(this.points[i], "", ""));
				this.items.add(items.get(i));
			}
		}
	}

	// A tap on the already selected marker opens its action; any other tap shows the popup for that marker.
	@Override
	protected final boolean onTap(int index) {
		// A tap on a marker other than the selected one goes to the else branch and shows its
		// label.
		if (CListMapView.getSelected(this.mapView) == index) {
			CommodityItem item = (CommodityItem)this.items.get(CListMapView.getSelected(this.mapView));
			if (item.actions != null && item.actions.size() > 0) {
				// Falls back to the first action when no action is flagged isDefault.
				ActionItem action = item.actions.get(0);

				for(int i = 0; i < item.actions.size(); ++i) {
					if (item.actions.get(i).isDefault) {
						action = item.actions.get(i);
						break;
					}
				}

				if (action != null) {
					// Resetting to -1 means the next tap on this marker shows its label again
					// instead of repeating the action.
					CListMapView.setSelected(this.mapView, -1);
					// Type 16 opens MapCardActivity with the item's details stored under "mapitem".
					if (action.actionType == 16) {
						Intent intent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", item.detail.location);
						intent.putExtras(bundle);
						CListMapView.getActivity(this.mapView).startActivity(intent);
					} else {
						ActionLauncher.startAction(CListMapView.getActivity(this.mapView), action, null);
					}
				}
			}
		} else {
			// Moves the single shared label view to the tapped marker's point before making it
			// visible.
			GeoPoint point = CListMapView.getItem(this.mapView).get(index).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getLabelView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getLabelView().setVisibility(View.VISIBLE);
			this.popupText = (TextView)CListMapView.getLabelView().findViewById(R.id.item_title);
			this.popupText.setText(((CommodityItem)this.items.get(index)).detail.location.name);
			CListMapView.setSelected(this.mapView, index);
		}

		// Every marker tap is reported as handled.
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView view) {
		// getSelected(...) is left unchanged, so the next tap on the previously selected marker
		// runs its action even though the label is hidden.
		CListMapView.getLabelView().setVisibility(View.GONE);
		return super.onTap(point, view);
	}
}
