/*
 * Turns phone shakes into server requests and shows each answer as one of four card layouts.
 * bindData inflates the layout, finds every card's views and leaves only the card picked by the
 * list style visible, then builds the sound player and a Shaker that feeds accepted shakes to
 * ShakeController. startShake marks the view busy and runs a Request, which fetches the answer on
 * a worker thread and then reposts itself through the handler to fill the card or show the error
 * dialog on the UI thread. Helper classes reach the views and state through the static accessors,
 * and onDetachedFromWindow stops the sensor listener and releases the sound pool.
 */
package cn.ralrotra.client2303201.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.AppUtils;
import unnamed.CommodityItem;
import unnamed.DensityUtils;
import unnamed.HttpHelper;
import unnamed.ShakeController;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeSoundPlayer;
import unnamed.ShakeViewHolder;
import unnamed.ShakeViewUpdater;

/**
 * List styles 11, 12, 18 and 19: shaking the phone asks the server what the action gives and
 * shows it as a card of the list style's kind (11 card, 12 coupon, 18 product, 19 picture). A tap
 * on the card starts the result's first action.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	// The list style, which picks the card.
	private int shakeType;
	/**
	 * Volatile, so that a write on one thread is seen by reads on another; startShake sets it, and
	 * Request clears it when no result comes back.
	 */
	private volatile boolean busy;
	/**
	 * Null until the first shake that brings a result; only Request's UI-thread phase sets it.
	 */
	private CommodityItem result;
	/**
	 * 120 dip in pixels, for example 240 px on a screen of density 2.0.
	 */
	private int imageSize;
	/**
	 * Built with the view, so it posts to the looper of the thread that constructs the view;
	 * Request's second phase runs there.
	 */
	private Handler handler = new Handler();
	private Shaker shaker;
	private ShakeSoundPlayer soundPlayer;
	private Animation hideAnimation;
	private View hintView;
	private View resultLayout;
	/**
	 * The visible card and its clickable body, chosen in bindData from the same index.
	 */
	private View shownCard;
	private View shownCardBody;
	private View cardLayout;
	private View couponLayout;
	private View productLayout;
	private View pictureLayout;
	private ImageView cardImage;
	private TextView cardTitle;
	private TextView cardText;
	private View cardClick;
	private ImageView couponIcon;
	private TextView couponLabel;
	private TextView couponText;
	private ImageView couponImage;
	private View couponClick;
	private ImageView productImage;
	private TextView productTitle;
	private ImageView productFlag;
	private TextView productPrice;
	private TextView productInfo;
	private View productClick;
	private ImageView pictureImage;
	private View pictureClick;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bindData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		this.shakeType = action.listStyle;
		// dipToPx needs the activity's display metrics, so this runs here rather than in the
		// constructor.
		this.imageSize = DensityUtils.dipToPx(activity, 120.0F);
		inflate(activity, R.layout.shake_view, this);
		this.hintView = findViewById(R.id.shake_hint);
		this.resultLayout = findViewById(R.id.shake_result);
		this.cardLayout = findViewById(R.id.shake_card);
		this.couponLayout = findViewById(R.id.shake_coupon);
		this.productLayout = findViewById(R.id.shake_product);
		this.pictureLayout = findViewById(R.id.shake_picture);
		this.cardImage = (ImageView) findViewById(R.id.shake_card_image);
		this.cardTitle = (TextView) findViewById(R.id.shake_card_title);
		this.cardText = (TextView) findViewById(R.id.shake_card_text);
		this.cardClick = findViewById(R.id.shake_card_body);
		this.couponIcon = (ImageView) findViewById(R.id.shake_coupon_icon);
		this.couponLabel = (TextView) findViewById(R.id.shake_coupon_label);
		this.couponText = (TextView) findViewById(R.id.shake_coupon_text);
		this.couponImage = (ImageView) findViewById(R.id.shake_coupon_image);
		this.couponClick = findViewById(R.id.shake_coupon_body);
		this.productImage = (ImageView) findViewById(R.id.shake_product_image);
		this.productTitle = (TextView) findViewById(R.id.shake_product_title);
		this.productFlag = (ImageView) findViewById(R.id.shake_product_flag);
		this.productPrice = (TextView) findViewById(R.id.shake_product_price);
		this.productInfo = (TextView) findViewById(R.id.shake_product_info);
		this.productClick = findViewById(R.id.shake_product_body);
		this.pictureImage = (ImageView) findViewById(R.id.shake_picture_image);
		this.pictureClick = findViewById(R.id.shake_picture_body);

		// Only the card of the list style shows.
		View[] cards = { this.cardLayout, this.couponLayout, this.productLayout, this.pictureLayout };
		View[] bodies = { this.cardClick, this.couponClick, this.productClick, this.pictureClick };
		// Maps the list style to an index into cards and bodies; style 18 gives 2, the product
		// layout, and any style other than 12, 18 or 19, including 11, gives 0, the plain card.
		int kind = this.shakeType == 12 ? 1 : this.shakeType == 18 ? 2 : this.shakeType == 19 ? 3 : 0;
		for (int i = 0; i < cards.length; i++) {
			// GONE rather than INVISIBLE, so the hidden cards take no room in the layout.
			cards[i].setVisibility(i == kind ? View.VISIBLE : View.GONE);
		}
		// Request clears the fade on shownCard, and restartShake disables taps on shownCardBody.
		this.shownCard = cards[kind];
		this.shownCardBody = bodies[kind];

		this.hideAnimation = new AlphaAnimation(1.0F, 0.0F);
		// 300 ms; fill-after keeps the card transparent once the fade ends, until Request clears
		// the animation when the next result arrives.
		this.hideAnimation.setDuration(300);
		this.hideAnimation.setFillAfter(true);
		this.soundPlayer = new ShakeSoundPlayer(activity);
		this.shaker = new Shaker(this);
		new ShakeViewHolder(this).shake();
	}

	/**
	 * Asks the server for this shake's result, off the UI thread.
	 */
	public void startShake() {
		// Set before the worker starts, so the flag is already true while the request is in
		// flight.
		this.busy = true;
		new Thread(new Request(this)).start();
	}

	/**
	 * Shakes again while a result shows: the shown card fades out and takes no taps until the next
	 * result is filled in.
	 */
	public void restartShake() {
		// Depends on bindData having chosen shownCardBody, so it must not be called before
		// bindData.
		this.shownCardBody.setClickable(false);
		startShake();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregisters the listener so sensor events stop once the view leaves the window.
		this.shaker.stop();
		// After release the sound pool cannot play again, so this view is not meant to be
		// reattached.
		this.soundPlayer.soundPool.release();
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static boolean isBusy(CShakeView view) {
		return view.busy;
	}

	public static void setBusy(CShakeView view, boolean busy) {
		view.busy = busy;
	}

	public static int getShakeType(CShakeView view) {
		return view.shakeType;
	}

	public static CommodityItem getResult(CShakeView view) {
		return view.result;
	}

	/**
	 * The kind of the result.
	 */
	public static int getResultType(CShakeView view) {
		// Needs a result; before the first successful shake result is null.
		return view.result.detail.type;
	}

	/**
	 * The size that result images are asked for.
	 */
	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static Shaker getShaker(CShakeView view) {
		return view.shaker;
	}

	public static ShakeSoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getHideAnimation(CShakeView view) {
		return view.hideAnimation;
	}

	public static View getHintView(CShakeView view) {
		return view.hintView;
	}

	public static View getResultLayout(CShakeView view) {
		return view.resultLayout;
	}

	public static View getCardLayout(CShakeView view) {
		return view.cardLayout;
	}

	public static View getCouponLayout(CShakeView view) {
		return view.couponLayout;
	}

	public static View getProductLayout(CShakeView view) {
		return view.productLayout;
	}

	public static View getPictureLayout(CShakeView view) {
		return view.pictureLayout;
	}

	public static ImageView getCardImage(CShakeView view) {
		return view.cardImage;
	}

	public static TextView getCardTitle(CShakeView view) {
		return view.cardTitle;
	}

	public static TextView getCardText(CShakeView view) {
		return view.cardText;
	}

	public static View getCardClick(CShakeView view) {
		return view.cardClick;
	}

	public static ImageView getCouponIcon(CShakeView view) {
		return view.couponIcon;
	}

	public static TextView getCouponLabel(CShakeView view) {
		return view.couponLabel;
	}

	public static TextView getCouponText(CShakeView view) {
		return view.couponText;
	}

	public static ImageView getCouponImage(CShakeView view) {
		return view.couponImage;
	}

	public static View getCouponClick(CShakeView view) {
		return view.couponClick;
	}

	public static ImageView getProductImage(CShakeView view) {
		return view.productImage;
	}

	public static TextView getProductTitle(CShakeView view) {
		return view.productTitle;
	}

	public static ImageView getProductFlag(CShakeView view) {
		return view.productFlag;
	}

	public static TextView getProductPrice(CShakeView view) {
		return view.productPrice;
	}

	public static TextView getProductInfo(CShakeView view) {
		return view.productInfo;
	}

	public static View getProductClick(CShakeView view) {
		return view.productClick;
	}

	public static ImageView getPictureImage(CShakeView view) {
		return view.pictureImage;
	}

	public static View getPictureClick(CShakeView view) {
		return view.pictureClick;
	}

	/**
	 * Watches the accelerometer. A shake is more than 17 m/s² on an axis (gravity alone is 9.8);
	 * the readings of one shake within a second count once.
	 */
	public static final class Shaker implements SensorEventListener {
		private CShakeView view;
		private SensorManager sensorManager;
		/**
		 * -1 means no shake has been accepted yet.
		 */
		private long last = -1;

		Shaker(CShakeView view) {
			this.view = view;
			// Reads the activity field, so the Shaker must be built after bindData has set it, as
			// it is.
			this.sensorManager = (SensorManager) view.activity.getSystemService(Context.SENSOR_SERVICE);
		}

		public void start() {
			// Listening begins only when start is called; stop undoes it.
			this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		}

		void stop() {
			this.sensorManager.unregisterListener(this);
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;
			// Event timestamps are in nanoseconds, so 1000000000L is one second; a reading of (3,
			// 18, 9) passes because 18 > 17, and a second strong reading 0.5 s later is ignored
			// while one 1.2 s later triggers again.
			if ((Math.abs(values[0]) > 17 || Math.abs(values[1]) > 17 || Math.abs(values[2]) > 17)
					&& (this.last < 0 || event.timestamp - this.last > 1000000000L)) {
				// Only accepted readings move last, so a strong shake that goes on triggers again
				// about once a second.
				this.last = event.timestamp;
				new ShakeController(this.view).triggerShake();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	/**
	 * The shake request: runs on a worker thread, then again on the UI thread to show the result,
	 * or the error dialog when there is none.
	 */
	private static final class Request implements Runnable {
		private CShakeView view;
		private CommodityItem result;
		/**
		 * Chooses the phase of the next run: false fetches on the worker thread, true shows the
		 * outcome on the UI thread.
		 */
		private boolean answered;

		Request(CShakeView view) {
			this.view = view;
		}

		@Override
		public void run() {
			if (this.answered) {
				if (this.result == null) {
					this.view.busy = false;
					new ShakeErrorDialogTask(this.view).run();
				} else {
					// Published on the UI thread before ShakeViewUpdater runs, so the updater sees
					// the new result.
					this.view.result = this.result;
					// Removes the fill-after fade so the card shows again with the new content.
					this.view.shownCard.clearAnimation();
					new ShakeViewUpdater(this.view).run();
				}
				return;
			}
			ActionItem action = this.view.action;
			try {
				// Builds the request address from the action and the "/content/Shake" path.
				String url = AppUtils.actionUrl(this.view.activity, action, "/content/Shake", "");
				JSONObject json = new JSONObject(HttpHelper.request(this.view.activity, url, 0, false, false));
				// A reply whose status is not a success leaves result null, which the UI phase
				// treats like an exception and answers with the error dialog.
				if (json.getJSONObject("status").getBoolean("success")) {
					this.result = new CommodityItem();
					AppUtils.bind(this.result, json);
				}
			} catch (Exception e) {
				AppLog.log("CShakeView", "shake: " + e.getMessage());
				// Also covers a bind failure after the item was created, so a partly filled item
				// is never shown.
				this.result = null;
			}
			// Set before posting, so the repeat run on the UI thread takes the display branch
			// instead of fetching again.
			this.answered = true;
			this.view.handler.post(this);
		}
	}
}
