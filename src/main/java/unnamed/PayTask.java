/*
 * Runs a payment request off the main thread, then acts on it on the main thread according to
 * payType. doInBackground builds the PayGet request URL from the cloned action item, fetches it,
 * and stores the PayResponse on the activity. It returns that response's success flag.
 * onPostExecute continues only on success: type 1 submits the order and replaces the progress
 * dialog, and type 2 dismisses progress and queries the order by number. Other types do nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2303201.PaylistActivity;
import cn.ralrotra.client2303201.R;

public final class PayTask extends AsyncTask {

	public PayTask(PaylistActivity paylist, ActionItem itemClone, Context paramContext, int payType) {
		this.activity = paylist;
		this.payParams= itemClone;
		this.context = paramContext;
		this.payType = payType;
	}
	
	final PaylistActivity activity;
	
	private ActionItem payParams;
	
	private Context context;
	
	private int payType;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return submitPayRequest();
	}

	@Override
    protected final void onPostExecute(Object result)
    {
		// submitPayRequest always returns a Boolean built from a primitive, so this unboxing never
		// sees null.
		Boolean succ = (Boolean) result;
		if(succ){
			try{
				switch (this.payType)
				{
					case 1:
						OrderSubmitter ordersubmitter = new OrderSubmitter();
						// A new progress dialog with the handpayrunning text is set only when the
						// submitter reports true; otherwise the current dialog stays as it is.
						if (ordersubmitter.submit(PaylistActivity.getPayResponse(this.activity).orderNo, PaylistActivity.getMercId(this.activity), 1, this.activity))
						{
							this.activity.dismissProgress();
							PaylistActivity.setProgressDialog(this.activity, AppUtils.showProgress(this.activity, null, this.activity.getString(R.string.handpayrunning), false));
						}
						break;
					case 2:
						this.activity.dismissProgress();
						
						String orderNo = PaylistActivity.getPayResponse(this.activity).orderNo;
						//订单号查询
		    			if (PaymentQuery.query(this.activity, null, null, orderNo, "00")  != 0) {
		    				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		    				builder.setIcon(R.drawable.opt).setTitle(R.string.alert).setMessage(2131165494).setPositiveButton(2131165417, new PayQueryConfirmListener(this)).setNegativeButton(2131165408, new PayQueryCancelListener(this));
		    				AlertDialog alert = builder.create();
		    				alert.show();
		    			}
						break;
				}
			} catch (Exception e) {
				Toast.makeText(this.activity, R.string.handpayerror, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
    }
	
	private Boolean submitPayRequest()
    {
    	boolean succ = false;
    	
    	try
    	{
    		// zidExtra is appended straight after the ZID value with no separator, and the common
    		// parameters from AppConfig go last.
    		String url = AppConfig.getServerUrl(this.context, this.payParams.server) + "/pay/PayGet." + AppConfig.pageExtension
    				+ "?ActionID=" + this.payParams.actionId + "&SourceID=" + this.payParams.sourceId + "&ZID=" + this.payParams.zid
    				+ this.payParams.zidExtra + "&PayType=" + this.payType + "&UIControl=" + this.payParams.uiControl
    				+ AppConfig.getCommonParams(this.context);
    		// The item's cacheTime is passed along with a flag that is true only when cacheTime is
    		// 0 or more.
    		PayResponse response = new PayResponse(HttpHelper.request(this.context, url, this.payParams.cacheTime, this.payParams.cacheTime >= 0, false));
    		PaylistActivity.setPayResponse(this.activity, response);
    		// Success is read back from the response just stored on the activity; any exception
    		// along the way leaves succ false.
    		succ = PaylistActivity.getPayResponse(this.activity).status.success;
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
			return succ;
    	}

		return succ;
    }

}
