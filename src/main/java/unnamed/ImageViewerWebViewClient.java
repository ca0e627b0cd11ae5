/*
 * WebView client for the image viewer. When a page fails to load, it shows a long toast with the
 * load-failed text followed by the WebView's error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2303201.ImageViewerActivity;
import cn.ralrotra.client2303201.R;

public final class ImageViewerWebViewClient extends WebViewClient {

    private ImageViewerActivity activity;

    public ImageViewerWebViewClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String message = activity.getString(R.string.toast_load_failed);
        Toast toast = Toast.makeText(activity, (message + ": " + description), Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Only delegates to WebViewClient; nothing extra happens when a page finishes.
     */
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
