package cn.ralrotra.client2303201.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.AppUtils;
import unnamed.CommodityDetailLoader;
import unnamed.CommodityDetailRefreshCallback;
import unnamed.CommodityDetailReloadCallback;
import unnamed.StatusChooser;
import unnamed.WeiboSession;

/**
 * The product detail (page type 1): picture, name, price, the former price struck out and the
 * description, loaded for the action on a worker thread.
 */
public class CommodityDetailPageView extends LinearLayout implements Runnable {
	private BaseActivity activity;
	private ActionItem action;
	private WeiboSession detail;
	private Product product;
	private boolean loading;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private Runnable loader = new CommodityDetailLoader(this);

	/**
	 * The product as the page's content describes it.
	 */
	public static class Product {
		public String title = "";
		public String imageUrl = "";
		public String price = "";
		public String originalPrice = "";
		public String description = "";
	}

	public CommodityDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.commodity_detail_page, this);
	}

	public void bindData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		refreshDetail(this, activity);
	}

	/**
	 * On the loading thread: reads the product from the content, then shows it on the UI thread.
	 */
	public void setUI(BaseActivity activity, Object content) throws Exception {
		Product product = new Product();
		AppUtils.bind(product, (JSONObject) content);
		this.product = product;
		handler.post(this);
	}

	public void run() {
		activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, product.imageUrl, 0, 0),
				(ImageView) findViewById(R.id.commodity_image), activity.defaultImage, 0, 0, null, 0);
		((TextView) findViewById(R.id.commodity_title)).setText(product.title);
		((TextView) findViewById(R.id.commodity_price)).setText(product.price);
		TextView original = (TextView) findViewById(R.id.commodity_original_price);
		original.setText(product.originalPrice);
		original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		((TextView) findViewById(R.id.commodity_description)).setText(product.description);
		// Coming back to the screen offers the product's actions again.
		activity.resumeCallback = new CommodityDetailRefreshCallback(this);
		activity.reloadCallback = new CommodityDetailReloadCallback(this);
	}

	/**
	 * A failed status: the flag is cleared so that Retry can load again, and the choices are offered.
	 */
	public void handleStatus(BaseActivity activity, ActionResponse status) {
		loading = false;
		progressDialog.dismiss();
		new StatusChooser(status, activity, loader).run();
	}

	/**
	 * Loads the product again, with the progress dialog showing.
	 */
	public static void refreshDetail(CommodityDetailPageView view, BaseActivity activity) {
		view.loading = false;
		view.progressDialog = AppUtils.showProgress(activity, null, activity.getString(R.string.progress_dlg_message), true);
		new Thread(view.loader).start();
	}

	public static WeiboSession getDetail(CommodityDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(CommodityDetailPageView view, WeiboSession detail) {
		view.detail = detail;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static BaseActivity getHostActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.action;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoader(CommodityDetailPageView view) {
		return view.loader;
	}
}
