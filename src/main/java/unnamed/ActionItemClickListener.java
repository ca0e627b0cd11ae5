/*
 * Binds one ActionItem to a view's click, with the adapter supplying the activity the launch runs
 * in.
 */
package unnamed;

import android.view.View;

/**
 * Starts the action of a home icon row.
 */
final class ActionItemClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	private ActionItem action;

	ActionItemClickListener(ItemListAdapter adapter, ActionItem action) {
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		// No parent item is passed.
		ActionLauncher.startAction(this.adapter.activity, this.action, null);
	}
}
