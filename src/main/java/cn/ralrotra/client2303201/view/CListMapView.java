/*
 * Puts a map that fills the view under a locate button at its bottom right, with an overlay for
 * the user's own position. bindData builds the map, its controller, the position overlay and a
 * location client whose listener gets this view. It then hands the activity's resume, pause, save,
 * restore and destroy hooks to helpers bound to this view, and posts MapInitTask for a later pass
 * of the UI thread. The static accessors give those helpers the map, the item overlay, the
 * markers, the selected marker, the location data and the locating flag; mapView and labelView are
 * shared by every instance.
 */
package cn.ralrotra.client2303201.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import unnamed.CListMapDestroyCallback;
import unnamed.CListMapItemOverlay;
import unnamed.CListMapLocationListener;
import unnamed.CListMapResumeCallback;
import unnamed.CListMapSaveStateCallback;
import unnamed.ListInfo;
import unnamed.LocateToggleListener;
import unnamed.MapInitTask;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;

/**
 * List style 10: the list's items as markers on a map centred on the first one. A tap on a marker
 * shows its name, a second tap opens its action. The locate button shows where the user is. The
 * map follows the hosting activity's lifecycle.
 */
public class CListMapView extends RelativeLayout {
	// The map and its popup are static, as the map helpers reach them without a view.
	private static MapView mapView;
	/**
	 * Popup over a marker, kept through setLabelView; null until one is set.
	 */
	private static View labelView;
	private BaseActivity activity;
	private ListInfo result;
	/**
	 * Taken from mapView in bindData, so it is null before bindData runs.
	 */
	private MapController controller;
	/**
	 * Item overlay; null until a helper sets it through setOverlay.
	 */
	private CListMapItemOverlay overlay;
	/**
	 * Starts empty; getItem hands out this same list to be filled.
	 */
	private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
	// The marker whose popup shows; -1 for none.
	private int selected = -1;
	private LocationClient locationClient;
	private MyLocationOverlay myLocationOverlay;
	/**
	 * The position overlay is given this same instance in bindData, and getLocationData returns
	 * it, so both work on one object.
	 */
	private LocationData locationData = new LocationData();
	private Handler handler = new Handler();
	/**
	 * Whether locating is on; read and written only through isLocating and setLocating.
	 */
	private boolean locating;
	private Button locateButton;

	public CListMapView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, ListInfo result) {
		this.activity = activity;
		this.result = result;
		// Binding a second view replaces the shared map that getMapView returns.
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.controller = mapView.getController();
		this.myLocationOverlay = new MyLocationOverlay(mapView);
		this.myLocationOverlay.setData(this.locationData);
		mapView.getOverlays().add(this.myLocationOverlay);
		this.locationClient = new LocationClient(activity);
		this.locationClient.registerLocationListener(new CListMapLocationListener(this));

		this.locateButton = new Button(activity);
		// Starts with the off look, matching locating being false.
		this.locateButton.setBackgroundResource(R.drawable.btn_locate_off);
		this.locateButton.setText(R.string.map_locate);
		this.locateButton.setOnClickListener(new LocateToggleListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		addView(this.locateButton, params);

		// From here on, the hosting activity's lifecycle hooks call helpers bound to this view and
		// its map.
		activity.resumeCallback = new CListMapResumeCallback(this);
		activity.pauseHelper = new MapViewPauseHelper(this);
		activity.saveStateCallback = new CListMapSaveStateCallback(this);
		activity.restoreHelper = new MapViewRestoreHelper(this);
		activity.destroyCallback = new CListMapDestroyCallback(this);
		activity.showResult(result);
		// Posted rather than run here, so it runs after bindData returns and the map and button
		// have been added.
		this.handler.post(new MapInitTask(this));
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getLabelView() {
		return labelView;
	}

	public static void setLabelView(View view) {
		labelView = view;
	}

	public static Activity getActivity(CListMapView view) {
		return view.activity;
	}

	public static ListInfo getResult(CListMapView view) {
		return view.result;
	}

	public static MapController getController(CListMapView view) {
		return view.controller;
	}

	public static CListMapItemOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static CListMapItemOverlay setOverlay(CListMapView view, CListMapItemOverlay overlay) {
		view.overlay = overlay;
		return overlay;
	}

	/**
	 * The markers, one per item with both coordinates.
	 */
	public static ArrayList<OverlayItem> getItem(CListMapView view) {
		return view.items;
	}

	public static int getSelected(CListMapView view) {
		return view.selected;
	}

	/**
	 * Any int is stored without a bounds check; -1 means no popup.
	 */
	public static void setSelected(CListMapView view, int selected) {
		view.selected = selected;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	/**
	 * Asks for GPS fixes.
	 */
	public static void setupLocationOptions(CListMapView view) {
		LocationClientOption option = new LocationClientOption();
		// Only GPS is switched on; every other option keeps LocationClientOption's default.
		option.setOpenGps(true);
		view.locationClient.setLocOption(option);
	}

	public static MyLocationOverlay getMyLocationOverlay(CListMapView view) {
		return view.myLocationOverlay;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static boolean setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
		return locating;
	}

	public static Button getLocateButton(CListMapView view) {
		return view.locateButton;
	}
}
