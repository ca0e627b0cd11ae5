/*
 * Receives map SDK status callbacks, logs each code and shows a long toast from a fixed string
 * resource.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2303201.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {

	public final void onGetPermissionState(int paramInt) {
		AppLog.log("MyGeneralListener", new StringBuilder(
				"onGetPermissionState error is ").append(paramInt).toString());
		// Only permission state 0 marks the map key invalid on the application; any other
		// permission code is just logged.
		if (paramInt == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(2131165365),
					Toast.LENGTH_LONG).show();
			MyApplication.instance.mapKeyValid = false;
		}

	}

	public final void onGetNetworkState(int paramInt) {
		AppLog.log("MyGeneralListener", new StringBuilder(
				"onGetNetworkState error is ").append(paramInt).toString());
		// Network-state callbacks always show the toast, whatever the code.
		Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(2131165365), Toast.LENGTH_LONG)
				.show();
	}
}
