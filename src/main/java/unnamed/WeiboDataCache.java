package unnamed;

import android.content.Context;

/**
 * Loads a status's detail and the further pages of its comment and repost lists; later pages may
 * come from the HTTP cache. A request that fails gives a failed status named by the error.
 */
public final class WeiboDataCache {

	public WeiboSession load(Context context, ActionItem item, int page) {
		try {
			return AppUtils.loadDetail(context, item.zid, item.actionId, item.sourceId, item.actionParam, page, 0, "", "", 200, item, page > 1);
		} catch (Exception e) {
			WeiboSession failed = new WeiboSession();
			failed.status.name = String.valueOf(e.getMessage());
			return failed;
		}
	}
}
