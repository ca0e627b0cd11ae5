package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The action button of a row with more than one visible action: offers them in a chooser.
 */
final class ListFullMoreClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private CommodityItem item;

	ListFullMoreClickListener(ListFullAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ArrayList actions = new ArrayList();
		for (int i = 0; i < this.item.actions.size(); i++) {
			if (!this.item.actions.get(i).hidden) {
				actions.add(this.item.actions.get(i));
			}
		}
		ActionLauncher.showActionChooser(this.adapter.activity, actions, null);
	}
}
