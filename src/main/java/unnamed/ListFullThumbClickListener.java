/*
 * Opens the image dialog activity for a microblog row's own picture, passing the detail's
 * avatarUrl as "SourceID"; ListFullAdapter binds it only when there is no quoted author and that
 * URL is not empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewDialogActivity;

final class ListFullThumbClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private CommodityItem item;
	
	ListFullThumbClickListener(ListFullAdapter listFullAdapter, CommodityItem commodityItem) {
		adapter = listFullAdapter;
		item = commodityItem;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.detail.info.avatarUrl);
		adapter.activity.startActivity(intent);
	}
}
