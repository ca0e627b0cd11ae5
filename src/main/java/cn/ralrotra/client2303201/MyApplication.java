package cn.ralrotra.client2303201;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.ralrotra.push.TuisongService;

import java.util.ArrayList;

import unnamed.MapGeneralListener;

/**
 * The application: keeps the open activities so that exit can close them all, and sets up the
 * notification channel and the WeChat and map SDKs.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static IWXAPI wxApi;
	public static BMapManager mapManager;
	public boolean mapKeyValid = true;
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
				new NotificationChannel("content", getString(R.string.notify_new_content), NotificationManager.IMPORTANCE_DEFAULT));
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
		wxApi.registerApp(getString(R.string.wx_app_id));
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.map_key), new MapGeneralListener());
	}

	public void register(Activity activity) {
		this.activities.add(activity);
	}

	/**
	 * Finishes every registered activity that is still open.
	 */
	public void finishAll() {
		for (Activity activity : this.activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		this.activities.clear();
	}

	/**
	 * Stops the background check and push services, then finishes every activity.
	 */
	public void exitApp() {
		stopService(new Intent(this, CheckNewService.class));
		stopService(new Intent(this, TuisongService.class));
		finishAll();
	}
}
