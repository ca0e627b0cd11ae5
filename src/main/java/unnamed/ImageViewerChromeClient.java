/*
 * Passes WebView load progress to the activity's window progress. Progress 0 to 100 is scaled by
 * 100 to fit the window's 0 to 10000 range; e.g. 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2303201.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {

    private ImageViewerActivity activity;

    public ImageViewerChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        activity.setProgress(progress * 100);
    }
}
