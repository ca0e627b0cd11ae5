/*
 * Click handler that, unless the page state is already 2, shows the progress dialog and posts
 * WeiboDetailSwitchRunnable on the view's UI handler after 500 ms. WeiboDetailBinder attaches it
 * to the reply-count view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

final class WeiboDetailCommentListener implements View.OnClickListener {
    final WeiboDetailBinder outer;

    WeiboDetailCommentListener(WeiboDetailBinder outer) {
        this.outer = outer;
    }

    public final void onClick(View v) {
        if (WeiboDetailPageView.getPageState(this.outer.view) != 2) {
        	WeiboDetailPageView.getProgressDialog(this.outer.view).show();
        	WeiboDetailPageView.getUiHandler(this.outer.view).postDelayed(new WeiboDetailSwitchRunnable(this), 500);
        }
    }
}
