/*
 * WebView client for the HTML mode screen. It blocks pages with certificate errors and posts load
 * errors to the activity's handler. It also records visited URLs on the activity's historyStack
 * and updates the title when a page finishes. On finish it syncs cookies and starts a
 * PageRecordTask for the page. Links go first to AppUtils.handleUrl, and only those it marks as
 * web URLs load in the WebView.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2303201.HtmlModeActivity;
import cn.ralrotra.client2303201.R;

public final class HtmlWebViewClient extends WebViewClient {
	
	final HtmlModeActivity activity;
	
	public HtmlWebViewClient(HtmlModeActivity htmlModeActivity)
	{
		this.activity = htmlModeActivity;
	}
	
	@Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 证书错误时不继续加载
		handler.cancel();
	}
	
	@Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The description is handed to PageErrorRunnable through the activity's handler, so the
        // error handling runs on that handler's thread.
        this.activity.handler.post(new PageErrorRunnable(this, description));
	}
    
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    	// Every URL is pushed unless it both contains "Jump.aspx?" and starts with the configured
    	// server URL. For example, a Jump.aspx? link on the server is skipped, while the same path
    	// on another host is recorded.
    	if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig.getServerUrl(view.getContext(), "")))) {
    		this.activity.historyStack.push(new HistoryEntry(url, false, true));
    	}
        return;
    }
    
    
    
    @Override
    public final void onPageFinished(WebView webview, String urlstring) {
    	// Network images are turned back on once the page has finished loading.
    	webview.getSettings().setBlockNetworkImage(false);
        // With titleLocked set the activity title is left alone. Otherwise Html.fromHtml decodes
        // entities in the page title, and pageTitle keeps the raw title, which can be null.
        if (this.activity.pageState.titleLocked == false)
        {
        	if (webview.getTitle() != null)
        	{
        		this.activity.setTitle(Html.fromHtml(webview.getTitle()));
        	}
        	else
        	{
	        	this.activity.setTitle(R.string.webpage);
        	}
	        this.activity.pageTitle = webview.getTitle();
        }
         
        CookieSyncManager.getInstance().sync();
        // PageRecordTask is started for each finished page with its URL and 0.
        new PageRecordTask(this.activity, urlstring, 0).start(new Object[0]);
        super.onPageFinished(webview, urlstring);
    }

    
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String urlstring) {
    	
        boolean isStop = false;
        
        // Returning false lets the WebView load web URLs itself; for all other URLs it returns
        // true, so the WebView does not load them.
        UrlResult urlResult = AppUtils.handleUrl(this.activity, urlstring);
        if (urlResult.isWebUrl == true)
        {
        	super.shouldOverrideUrlLoading(webview, urlstring);
        	isStop = false;
        }
        else
        {
        	if (urlResult.action == UrlAction.ACTIONGROUP)
	        {
	        	// A non-numeric actionIndex makes parseInt throw NumberFormatException out of this
	        	// callback; an index of "3" becomes the call handleUrl(activity, "actionitems:3").
	        	int actionid = Integer.parseInt(urlResult.actionIndex);
	        	AppUtils.handleUrl(this.activity, "actionitems:"+actionid);
	        	isStop = true;
	        }
        	else
        	{
        		isStop = true;
        	}
        }
        
        return isStop;
    }

}
