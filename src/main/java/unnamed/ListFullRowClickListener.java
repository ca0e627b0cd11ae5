package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListView;

/**
 * A tapped row of a full list starts its item's action, or offers its actions.
 */
final class ListFullRowClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private CommodityItem item;

	ListFullRowClickListener(ListFullAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListView.startActions(this.adapter.activity, this.item);
	}
}
