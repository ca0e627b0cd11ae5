package cn.ralrotra.client2303201;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.HttpHelper;
import unnamed.PayListAdapter;
import unnamed.PayOrderInfo;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * The pay screen of an action (type 15): the pay methods the server offers for it, each with its
 * paylogo_<code> icon. A pick orders through the server and pays with that method; a paid result
 * closes the screen with the action's uiControl as the result code.
 */
public class PaylistActivity extends BaseActivity {
	public ActionItem actionItem;
	public ActionItem orderInfo;
	public ArrayList payList = new ArrayList();
	private ListView listView;
	private ProgressDialog progressDialog;
	private PayResponse payResponse;
	private Handler resultHandler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.actionItem = this.action;
		this.orderInfo = this.actionItem.copy();
		setHeaderTitle(this.actionItem.title, null);
		this.listView = new ListView(this);
		this.container.addView(this.listView);
		new PayListLoader(this).execute();
	}

	/**
	 * Closes with the action's uiControl as the result code, when it names one.
	 */
	public void setResult(String uiControl) {
		if (uiControl != null && uiControl.length() > 0) {
			setResult(Integer.parseInt(uiControl));
		}
	}

	public void dismissProgress() {
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
	}

	public static ProgressDialog setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static PayResponse setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
		return response;
	}

	/**
	 * The handler the Alipay plugin answers to (the second argument of its pay call).
	 */
	public static Handler getMercId(PaylistActivity activity) {
		return activity.resultHandler;
	}

	/**
	 * Loads the pay methods: {"payList": [{"code", "message"}]} from /pay/PayList.
	 */
	private static final class PayListLoader extends AsyncTask<Object, Object, Object> {
		private final PaylistActivity activity;
		private final ActionResponse status = new ActionResponse();

		PayListLoader(PaylistActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Object doInBackground(Object... params) {
			ArrayList list = new ArrayList();
			try {
				String url = AppConfig.getServerUrl(this.activity, this.activity.actionItem.server) + "/pay/PayList."
						+ AppConfig.pageExtension + "?ActionID=" + this.activity.actionItem.actionId
						+ AppConfig.getCommonParams(this.activity);
				JSONObject body = new JSONObject(HttpHelper.request(this.activity, url, 0, false, false));
				AppUtils.bind(this.status, body.getJSONObject("status"));
				JSONArray methods = body.optJSONArray("payList");
				for (int i = 0; methods != null && i < methods.length(); i++) {
					list.add(new PayOrderInfo(this.activity, methods.getJSONObject(i).optString("message"),
							methods.getJSONObject(i).optInt("code")));
				}
			} catch (Exception e) {
				this.status.success = false;
				this.status.message = String.valueOf(e.getMessage());
			}
			return list;
		}

		@Override
		protected void onPostExecute(Object list) {
			if (!this.status.success) {
				AppUtils.showAlert(this.activity, this.activity.getString(R.string.alert), this.status.message, R.drawable.ico_error);
				return;
			}
			this.activity.payList.addAll((ArrayList) list);
			this.activity.listView.setAdapter(new PayListAdapter(this.activity, this.activity));
		}
	}
}
