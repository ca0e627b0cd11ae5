/*
 * Shows an alert dialog built from notification data carried in the launching intent's extras. On
 * creation, the activity registers itself with the application instance, copies the extras into a
 * NotificationData and shows a dialog whose message is the new content. The confirm button passes
 * that data to ConfirmListener, and the cancel button goes to CancelListener. Resume and pause
 * start and stop an analytics session for the SDK chosen by the statistics_sdk string.
 */
package cn.ralrotra.client2303201;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.CancelListener;
import unnamed.ConfirmListener;
import unnamed.AppLog;
import unnamed.NotificationData;

public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.register(this);
		// The intent must carry extras, because the bundle is read below without a null check.
		Bundle bundle = this.getIntent().getExtras();
		NotificationData pushData = new NotificationData();
		// A missing key reads as 0 from the numeric getters, or as null for NewContent.
		pushData.scId = bundle.getInt("SCID");
		pushData.softId = bundle.getInt("SoftID");
		pushData.newLastId = bundle.getLong("NewLastID");
		pushData.newContent = bundle.getString("NewContent");
		pushData.zhuiType = bundle.getInt("ZhuiType");
		pushData.zhuiId = bundle.getInt("ZhuiID");
		AppLog.logDebug("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID0");
		new AlertDialog.Builder(this).setIcon(R.drawable.group).setTitle(R.string.str_push_title).setMessage(pushData.newContent).setPositiveButton(R.string.str_go,
				new ConfirmListener(this, pushData)).setNegativeButton(R.string.btnCancel, new CancelListener(this)).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A value of "1" selects NdAnalytics and "2" selects AppLog; any other value records no
		// session.
		if (getString(R.string.statistics_sdk).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statistics_sdk).equals("2")) {
			AppLog.startSession(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This mirrors onResume so that a session is stopped through the same SDK that started it.
		if (getString(R.string.statistics_sdk).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statistics_sdk).equals("2")) {
			AppLog.stopSession(this);
		}
	}

}
