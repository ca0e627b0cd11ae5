package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2303201.PaylistActivity;
import cn.ralrotra.client2303201.R;

/**
 * Handles payment result messages. Only what == 1 is acted on, and obj must be the result string.
 */
public final class PayResultHandler extends Handler {
	
	public PayResultHandler(PaylistActivity paylistActivity) {
		activity = paylistActivity;
	}

	private PaylistActivity activity;
	
	@Override
	public final void handleMessage(Message msg) {
		try {

			String txt = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgress();
				try {
					String fs = "resultStatus=";
					// Takes the text from after "resultStatus=" through the next "}". For example,
					// "resultStatus={9000};..." gives "{9000}". Any parse failure is caught below,
					// and the raw text is shown instead.
					int k = "resultStatus=".length();
					int fi = txt.indexOf(fs);
					int fj = txt.indexOf("}", fi + k);
					String resultStatus = txt.substring(fi + k, fj + 1);

					boolean checkSign;

					PayResultParser parser = new PayResultParser(txt);
					// checkSign is true when verification failed.
					checkSign = parser.verify(PaylistActivity.getPayResponse(activity).signKey) == 1; // 校验数据签名，返回1表示校验失败

					if (checkSign)
					{
						AppUtils.showAlert(activity, activity.getString(R.string.alert), activity.getResources().getString(R.string.alpay_check_failed), android.R.drawable.ic_dialog_alert);
					}
		    		else if (resultStatus.equals("{9000}")) {
		    			// Status 9000 closes the screen, returning uiControl as the result code.
		    			activity.setResult(activity.actionItem.uiControl);
			    		activity.finish();
					} else {
						// A status {X} looks up the string alpay_error_X. An unknown X yields id
						// 0, and getString then throws; the catch shows the raw text.
						int rid = activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", activity.getPackageName());
						String error = activity.getString(rid);
			    		
						AppUtils.showAlert(activity, activity.getString(R.string.alert), error, R.drawable.ico_error);
					}
				} catch (Exception e) {
					e.printStackTrace();
					AppUtils.showAlert(activity, activity.getString(R.string.alert), txt, R.drawable.ico_error);
				}
				break;
			}

			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
