package unnamed;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * Shows a failed refresh's response through the view's showLinkDialog on the UI thread.
 */
final class WeiboDetailDeliver implements Runnable {
    private WeiboDetailRefreshTask outer;
	private ActionCallback2 info;
				
	WeiboDetailDeliver(WeiboDetailRefreshTask outer, ActionCallback2 info) {
		this.outer = outer;
		this.info = info;
	}
				  
	public final void run() {
		this.outer.view.showLinkDialog(WeiboDetailPageView.getActivity(this.outer.view), this.info);
	}
}
