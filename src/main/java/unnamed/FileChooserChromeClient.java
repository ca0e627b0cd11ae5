/*
 * Handles file inputs and JavaScript alerts from the content web view. Each openFileChooser
 * overload stores the web view's callback on the view and starts a chooser with request code 1.
 * The host activity's result handling must therefore pick up that stored callback. The two- and
 * three-argument forms accept only images and always start again. The one-argument form accepts
 * any type and does nothing while a callback is still stored. Alerts open a dialog that cannot be
 * dismissed without its button; that button passes the JsResult to AlertCloseListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2303201.MyWebChromeClient;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ContentShowView;

public final class FileChooserChromeClient extends MyWebChromeClient {
    private ContentShowView contentView;

    public FileChooserChromeClient(ContentShowView contentShowView,
            WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.contentView = contentShowView;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // Overwrites any callback still pending, unlike the one-argument form.
        ContentShowView.setUploadCallback(contentView, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ContentShowView.getHostActivity(contentView).startActivityForResult(Intent
                .createChooser(i, "完成操作需要使用"), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        ContentShowView.setUploadCallback(contentView, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ContentShowView.getHostActivity(contentView).startActivityForResult(Intent
                .createChooser(i, "完成操作需要使用"), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (ContentShowView.getUploadCallback(contentView) == null) {
            ContentShowView.setUploadCallback(contentView, uploadMsg);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            ContentShowView.getHostActivity(contentView).startActivityForResult(Intent.createChooser(i, "选择文件"),
                    1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(ContentShowView.getHostActivity(contentView))
                .setTitle(R.string.alert_dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.alert_dialog_close,
                        new AlertCloseListener(this, result));
        // The dialog cannot be cancelled, so the close button is the only way to reach
        // AlertCloseListener and its JsResult.
        b.setCancelable(false);
        b.create();
        b.show();
        // Returning true tells the web view the alert is handled here.
        return true;
    }

}
