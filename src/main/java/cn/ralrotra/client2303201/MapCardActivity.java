/*
 * Shows one map place: onCreate reads the place from the intent, sizes the image from the screen
 * width and adds the header view. The image, text and call views start as null and are filled in
 * through the static setters, each of which stores the view it is given and returns that same
 * view, so one expression can both store and use it. loadCard hands a MapCardLoader to the UI
 * thread; the getters give it and other helpers the place and the fields they share.
 */
package cn.ralrotra.client2303201;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.CommodityItem;
import unnamed.MapCardHeaderView;
import unnamed.MapCardLoader;

/**
 * The card of a place on the map (extra "mapitem"): image, name, address, intro and phone. A tap
 * on the phone row opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Null when the intent carries no "mapitem" extra.
	 */
	private CommodityItem.Location cardInfo;
	private int imageWidth;
	private int imageHeight;
	private ImageView imageView;
	private TextView nameView;
	private TextView addressView;
	private TextView introView;
	private TextView phoneView;
	private RelativeLayout callLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must hold a CommodityItem.Location or nothing; any other serializable type
		// throws ClassCastException here.
		this.cardInfo = (CommodityItem.Location) getIntent().getSerializableExtra("mapitem");
		// The image spans the screen's width at half its height.
		this.imageWidth = getResources().getDisplayMetrics().widthPixels;
		// Integer division, so a 1080-pixel-wide screen gives 540 and a 1081-pixel one also gives
		// 540.
		this.imageHeight = this.imageWidth / 2;
		this.container.addView(new MapCardHeaderView(this, this));
	}

	public static void loadCard(MapCardActivity activity) {
		// runOnUiThread runs the loader at once when called on the UI thread and otherwise queues
		// it there.
		activity.runOnUiThread(new MapCardLoader(activity));
	}

	public static CommodityItem.Location getCardInfo(MapCardActivity activity) {
		return activity.cardInfo;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageHeight;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	/**
	 * Returns the view it was given.
	 */
	public static ImageView setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
		return view;
	}

	public static TextView getNameView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static TextView setNameView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
		return view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static TextView setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
		return view;
	}

	public static TextView getIntroView(MapCardActivity activity) {
		return activity.introView;
	}

	public static TextView setIntroView(MapCardActivity activity, TextView view) {
		activity.introView = view;
		return view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static TextView setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
		return view;
	}

	public static RelativeLayout getCallLayout(MapCardActivity activity) {
		return activity.callLayout;
	}

	public static RelativeLayout setCallLayout(MapCardActivity activity, RelativeLayout view) {
		activity.callLayout = view;
		return view;
	}
}
