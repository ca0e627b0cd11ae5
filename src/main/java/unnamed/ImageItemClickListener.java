package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListView;

/**
 * A tapped image of a grid list starts its item's action, or offers its actions.
 */
final class ImageItemClickListener implements View.OnClickListener {
	private ImageGridAdapter adapter;
	private CommodityItem item;

	ImageItemClickListener(ImageGridAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListView.startActions(this.adapter.activity, this.item);
	}
}
