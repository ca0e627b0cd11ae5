package unnamed;

import android.view.View;

/**
 * A module list row's tap: starts the item's default action, as the other module items do.
 */
final class ItemViewClickListener implements View.OnClickListener {
	private ModuleListAdapter adapter;
	private ModuleItem item;

	ItemViewClickListener(ModuleListAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		new ModuleItemPlayClickListenerE(this.adapter.pageLayout, this.item).onClick(view);
	}
}
