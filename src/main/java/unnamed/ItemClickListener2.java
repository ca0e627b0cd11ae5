/*
 * Handles a choice in a dialog list whose first entries are the result's actions. An index below
 * the action count starts that action in the given context. The index just past them starts the
 * grid view's loader on a new thread unless the result has noMore set. For example, with 3
 * actions, choices 0 to 2 launch actions and choice 3 loads more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListGridView;

public final class ItemClickListener2 implements
		DialogInterface.OnClickListener {
	private CListGridView gridView;
	private ActionResponse result;
	private Context context;
	private CharSequence[] items;

	/**
	 * Create a listener for choosing one of the result's actions.
	 */
	public ItemClickListener2(CListGridView gridView,
			ActionResponse result, Context context,
			CharSequence[] items) {
		this.gridView = gridView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {

			if ( which < result.actions.size() )
				ActionLauncher.startActionInContext(context, result.actions.get(which), null);
			 else if ( which == result.actions.size() && !result.noMore)
				(new Thread(CListGridView.getLoader(gridView))).start();
			else {
				CharSequence[] choices = this.items;
			}
	}
}
