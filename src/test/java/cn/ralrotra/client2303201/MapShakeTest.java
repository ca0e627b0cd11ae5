/*
 * Robolectric tests cover the map of list items (style 10) and the shake view (style 11), both
 * reached through ActionLauncher from a BaseActivity as the app starts them. Map tests compute
 * each marker's point from the same stub JSON file the server serves, call the overlay's onTap
 * directly, and check the shared label view and the intents started. The location test sets a last
 * known GPS fix and toggles the locate button. Shake tests register a shadow accelerometer in
 * setUp and push events to its listeners, then check the /content/Shake request, the result card,
 * its clickability and the error dialog.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2303201.view.CListMapView;
import cn.ralrotra.client2303201.view.CShakeView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.nio.file.Files;
import java.nio.file.Paths;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommodityItem;

/**
 * The map of list items with its cards (style 10) and the shake (style 11), against the stub
 * server; shakes go through the accelerometer.
 */
@RunWith(RobolectricTestRunner.class)
public class MapShakeTest {
	/**
	 * Each test instance gets a new sensor; setUp adds it to the shadow SensorManager so the shake
	 * view can register a listener on it.
	 */
	private Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void setUp() {
		TestSupport.startServer();
		shadowOf(sensors()).addSensor(this.accelerometer);
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	private void shake(long second) {
		// An x value of 21 is over twice gravity's 9.8; the timestamp is in nanoseconds, so
		// shake(1) and shake(3) are two seconds apart.
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(this.accelerometer)
				.setValues(new float[] { 21, 3, 9.8F }).setTimestamp(second * 1000000000L).build());
	}

	/**
	 * Starts a list action from a screen and opens the screen it starts; returns the list's view.
	 */
	private static <T extends View> T openList(int style, String id, Class<T> type) throws Exception {
		ActionItem action = new ActionItem();
		action.actionType = 1;
		action.listStyle = style;
		action.zid = "1";
		action.actionId = id;
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The list action starts another screen, which is built below from the recorded intent.
		ActionLauncher.startAction(from, action, null);
		assertTrue(TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		// The list view is added once its data arrives, so the test polls until the container's
		// first child has the wanted type.
		assertTrue(TestSupport.waitFor(() -> type.isInstance(list.container.getChildAt(0))));
		return type.cast(list.container.getChildAt(0));
	}

	private static CListMapView openMap() throws Exception {
		CListMapView view = openList(10, "map10", CListMapView.class);
		// The overlay exists only after the items load, so the test waits for it.
		assertTrue(TestSupport.waitFor(() -> CListMapView.getOverlay(view) != null));
		return view;
	}

	private static JSONObject place(int index) throws Exception {
		// Place index matches the order of items in the stub's map10.json, reading
		// items[index].detail.location.
		return data("list/map10.json").getJSONArray("items").getJSONObject(index).getJSONObject("detail").getJSONObject("location");
	}

	private static JSONObject data(String name) throws Exception {
		// The path is relative to the directory the tests run in.
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + name)), "UTF-8"));
	}

	private static boolean tap(CListMapView view, int index) throws Exception {
		JSONObject place = place(index);
		// Degrees times 1E6, cut to int, give the point's units: a latitude of 31.25 becomes
		// 31250000.
		GeoPoint point = new GeoPoint((int) (Double.parseDouble(place.getString("latitude")) * 1E6),
				(int) (Double.parseDouble(place.getString("longitude")) * 1E6));
		// onTap returns whether the point hit a marker.
		return CListMapView.getOverlay(view).onTap(point, CListMapView.getMapView());
	}

	private static String label() {
		// The label view is static, so all map views share it.
		return ((TextView) CListMapView.getLabelView().findViewById(R.id.item_title)).getText().toString();
	}

	@Test
	public void mapShowsAMarkerPerItemAndASecondTapOpensTheDefaultCard() throws Exception {
		CListMapView view = openMap();
		// The second item has no coordinates, so it has no marker.
		for (int i : new int[] { 0, 2, 3 }) {
			assertTrue(tap(view, i));
		}

		// The third place's first action is a web page, but its default one is the card.
		assertTrue(tap(view, 2));
		assertEquals(View.VISIBLE, CListMapView.getLabelView().getVisibility());
		assertEquals(place(2).getString("name"), label());
		tap(view, 2);
		Intent card = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
		// The card screen receives the place as a CommodityItem.Location in the "mapitem" extra.
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals(place(2).getString("name"), ((CommodityItem.Location) card.getSerializableExtra("mapitem")).name);
		// The app holds no map key, so the key check marks it refused.
		assertFalse(MyApplication.instance.mapKeyValid);
	}

	@Test
	public void markerWithoutCardStartsItsActionAndTheNextTapShowsTheNameAgain() throws Exception {
		CListMapView view = openMap();
		// Two taps on place 3 start its web page and hide the label.
		tap(view, 3);
		tap(view, 3);
		Intent web = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
		assertEquals("http://www.example.com/park", web.getDataString());
		assertEquals(View.GONE, CListMapView.getLabelView().getVisibility());
		// A third tap shows the label again and starts nothing.
		tap(view, 3);
		assertEquals(View.VISIBLE, CListMapView.getLabelView().getVisibility());
		assertNull(shadowOf(CListMapView.getActivity(view)).getNextStartedActivity());
	}

	@Test
	public void locateMovesTheMapToTheFixAndTogglesOff() throws Exception {
		CListMapView view = openMap();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		// The fix is set on the shadow LocationManager of the view's context, so the location
		// client can read it.
		shadowOf((LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// The first click starts the location client and moves the location data to the fix; the
		// second stops the client.
		CListMapView.getLocateButton(view).performClick();
		assertTrue(TestSupport.waitFor(() -> CListMapView.getLocationData(view).latitude == 31.25));
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		CListMapView.getLocateButton(view).performClick();
		assertTrue(TestSupport.waitFor(() -> !CListMapView.getLocationClient(view).isStarted()));
	}

	@Test
	public void mapCardShowsThePlaceAndItsCallRowDials() throws Exception {
		CListMapView view = openMap();
		tap(view, 0);
		// Two taps on place 0 open its card, which is then built from the recorded intent.
		tap(view, 0);
		Intent intent = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		JSONObject place = place(0);
		assertEquals(place.getString("name"), ((TextView) card.findViewById(R.id.item_title)).getText().toString());
		assertEquals(place.getString("name"), ((TextView) card.findViewById(R.id.base_title)).getText().toString());
		assertEquals(place.getString("address"), ((TextView) card.findViewById(R.id.map_card_address)).getText().toString());
		assertEquals(place.getString("phone"), ((TextView) card.findViewById(R.id.map_card_phone)).getText().toString());
		// The call row dials "tel:" plus the place's phone number.
		card.findViewById(R.id.map_card_call).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + place.getString("phone"), dial.getDataString());
	}

	private static int shakeRequests() {
		int count = 0;
		// The log is read under its own lock, as the server side may add entries while the test
		// iterates.
		synchronized (stub.ContentServer.requests) {
			for (String request : stub.ContentServer.requests) {
				count += request.contains("/content/Shake.") ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void shakeShowsTheCardAndItsTapStartsTheFirstAction() throws Exception {
		CShakeView view = openList(11, "shake11", CShakeView.class);
		// One shake asks the stub for shake11; the result layout shows, the busy flag clears and
		// the hint becomes invisible.
		shake(1);
		assertTrue(TestSupport.waitFor(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE));
		assertFalse(CShakeView.isBusy(view));
		assertEquals(View.INVISIBLE, CShakeView.getHintView(view).getVisibility());
		assertEquals("shake11", stub.ContentServer.lastParams("/content/Shake").get("ActionID"));
		JSONObject answer = data("shake/shake11.json");
		// The card title is detail.b.a of the stub's shake11.json answer.
		assertEquals(answer.getJSONObject("detail").getJSONObject("b").getString("a"), CShakeView.getCardTitle(view).getText().toString());
		CShakeView.getCardClick(view).performClick();
		assertEquals("http://www.example.com/card", shadowOf(CShakeView.getActivity(view)).getNextStartedActivity().getDataString());

		// Shaking again while the card shows asks again; the card takes no taps until the answer.
		int asked = shakeRequests();
		// A second shake makes the card unclickable at once; it becomes clickable again only after
		// the new request is answered.
		shake(3);
		assertFalse(CShakeView.getCardClick(view).isClickable());
		assertTrue(TestSupport.waitFor(() -> shakeRequests() > asked && CShakeView.getCardClick(view).isClickable()));
	}

	@Test
	public void shakeWithoutAnAnswerShowsTheErrorDialog() throws Exception {
		// The stub has no answer for "shakenone", so the shake ends in the error dialog.
		CShakeView view = openList(11, "shakenone", CShakeView.class);
		shake(1);
		assertTrue(TestSupport.waitFor(() -> {
			Dialog latest = ShadowDialog.getLatestDialog();
			return latest instanceof AlertDialog && !(latest instanceof ProgressDialog) && latest.isShowing();
		}));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(view.getContext().getString(R.string.shake_error_msg), shadowOf(dialog).getMessage().toString());
		assertFalse(CShakeView.isBusy(view));
		// The result layout stays GONE because no card was received.
		assertEquals(View.GONE, CShakeView.getResultLayout(view).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the dismissal the click queued, so the dialog is closed when
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
