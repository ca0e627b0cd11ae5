/*
 * Posted as a Runnable, it shows an ActionResponse through the view's showLinkDialog, with the
 * view's activity as the dialog's context.
 */
package unnamed;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

final class WeiboDetailDeliver implements Runnable {
    private WeiboDetailRefreshTask outer;
	private ActionResponse info;
				
	WeiboDetailDeliver(WeiboDetailRefreshTask outer, ActionResponse info) {
		this.outer = outer;
		this.info = info;
	}
				  
	public final void run() {
		this.outer.view.showLinkDialog(WeiboDetailPageView.getActivity(this.outer.view), this.info);
	}
}
