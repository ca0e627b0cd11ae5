/*
 * Chrome client for the HTML mode WebView that wraps the chrome client passed to its superclass.
 * Page file inputs are served by launching a system content chooser with request code 1. Before
 * launching, the page's callback is stored in the activity's mUploadMessage for the returned
 * result. JavaScript alerts are shown as native dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2303201.HtmlModeActivity;
import cn.ralrotra.client2303201.MyWebChromeClient;
import cn.ralrotra.client2303201.R;

public final class HtmlChromeClient extends MyWebChromeClient {

	public HtmlChromeClient(HtmlModeActivity htmlModeActivity, WebChromeClient chromeclient) {
		super(chromeclient);
		this.activity = htmlModeActivity;
	}

	private HtmlModeActivity activity;
	
	@Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        activity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }
 
    @Override
    public final void openFileChooser(ValueCallback callback, String acceptType) {
    	activity.mUploadMessage = callback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }
 
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
    	// Only this overload checks for a pending callback: while mUploadMessage is set, a new
    	// request is ignored and its callback is never stored. When it does launch, the chooser
    	// accepts any type.
    	if (activity.mUploadMessage == null)
    	{
	    	activity.mUploadMessage = uploadMsg;
	        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	        i.addCategory(Intent.CATEGORY_OPENABLE);
	        i.setType("*/*");
	        activity.startActivityForResult(Intent.createChooser(i, "选择文件"), 1);
    	}
    }
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.alert)
                .setMessage(message)
                .setNegativeButton(R.string.exit, new JsAlertCloseListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
	}
}
