package unnamed;

import android.app.Activity;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * Told the answer of a screen started from the status page (a reply or a repost): one that ends
 * with RESULT_OK has changed the status, so the status is loaded again.
 */
public final class WeiboDetailListener {
	private WeiboDetailPageView view;

	public WeiboDetailListener(WeiboDetailPageView view) {
		this.view = view;
	}

	public void onResult(int resultCode) {
		if (resultCode == Activity.RESULT_OK) {
			WeiboDetailPageView.startLoading(view, WeiboDetailPageView.getActivity(view));
		}
	}
}
