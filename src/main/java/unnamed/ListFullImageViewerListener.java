/*
 * Opens the full image viewer activity for a plain row's picture, passing the item's imageUrl as
 * the "SourceID" extra; ListFullAdapter binds it only when imageUrl is not empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewerActivity;

final class ListFullImageViewerListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private CommodityItem item;
	
	ListFullImageViewerListener(ListFullAdapter listFullAdapter, CommodityItem commodityItem) {
		adapter = listFullAdapter;
		item = commodityItem;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
