/*
 * Applies a loaded page to a ModulePageView, choosing one of two displays. A non-empty html string
 * is shown in the web view with the content layout hidden; otherwise the content layout is shown,
 * styled from the page and filled by the view's renderer. onPageShown runs after either branch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.ModulePageView;

public final class ModulePageUpdater implements Runnable {
    
	private ModulePageView view;

	public ModulePageUpdater(ModulePageView parent) {
		this.view = parent;
	}

	public final void run() {
		// html must be non-null, since equals is called on it; only an empty string selects the
		// content layout branch.
		if (!ModulePageView.getPageInfo(view).html.equals(""))
		{
			ModulePageView.getContentLayout(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			// Relative links in the html resolve against the server URL returned by AppConfig.
			ModulePageView.getWebView(view).loadDataWithBaseURL(AppConfig.getServerUrl(ModulePageView.getActivity(view), ""), ModulePageView.getPageInfo(view).html, "text/html", "utf-8", "");
		}
		else
		{
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);
			// A color of 0 leaves the layout's current background.
			if (ModulePageView.getPageInfo(view).backgroundColor != 0)
			{
				ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getPageInfo(view).backgroundColor);
			}
			if (ModulePageView.getPageInfo(view).backgroundImage != null && !ModulePageView.getPageInfo(view).backgroundImage.equals(""))
			{
				// The background image is loaded by BackgroundImageTask and only when the page
				// names a non-empty one.
				new BackgroundImageTask(ModulePageView.getActivity(view), ModulePageView.getContentLayout(view), ModulePageView.getPageInfo(view).backgroundImage).start(new Object[0]);
			}
			ModulePageView.getRenderer(view).render(ModulePageView.getPageInfo(view));
			ModulePageView.setLoading(view, false);
		}
		ModulePageView.onPageShown(view);
	}	
}
