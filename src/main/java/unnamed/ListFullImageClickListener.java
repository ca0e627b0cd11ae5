/*
 * Opens the image dialog activity for a microblog row's quoted author image, passing that author's
 * avatarUrl as the "SourceID" extra; the adapter binds it only when the URL is not empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewDialogActivity;

final class ListFullImageClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private CommodityItem item;
	
	ListFullImageClickListener(ListFullAdapter listFullAdapter, CommodityItem commodityItem) {
		adapter = listFullAdapter;
		item = commodityItem;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.detail.info.author.avatarUrl);
		adapter.activity.startActivity(intent);
	}
}
