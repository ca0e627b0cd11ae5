/*
 * Maps a clicked row of the action chooser to a child action, which is launched with the parent
 * item.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The action chooser: a row starts its action; the last row, Cancel, only closes.
 */
final class ActionChoiceListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private Activity activity;
	private ArrayList children;
	private ItemInfo parentItem;

	ActionChoiceListener(CharSequence[] items, Activity activity, ArrayList children, ItemInfo parentItem) {
		this.items = items;
		this.activity = activity;
		this.children = children;
		this.parentItem = parentItem;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 children, rows 0 to 2 start actions and row 3, Cancel, fails this check, so the
		// dialog just closes.
		if (which < this.children.size()) {
			ActionLauncher.startAction(this.activity, (ActionItem) this.children.get(which), this.parentItem);
		}
	}
}
