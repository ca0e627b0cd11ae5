/*
 * Maps a clicked dialog row index onto the response. Indices below actions.size() start that
 * action, and the index equal to actions.size() starts the list loader on a new thread unless
 * noMore is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListView;

public final class CListItemClickListener implements android.content.DialogInterface.OnClickListener {
	private CListView listView;
	private ActionResponse response;
	private Context context;
	private CharSequence[] items;

	public CListItemClickListener(CListView listView, ActionResponse response, Context context, CharSequence[] items) {
		this.listView = listView;
		this.response = response;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// With 3 actions, which 0 to 2 launch those actions, which 3 loads when noMore is false,
		// and which 4 does nothing.
		if (which < this.response.actions.size()) {
			ActionLauncher.startAction(this.context, this.response.actions.get(which), null);
		} else if (which == this.response.actions.size() && !this.response.noMore) {
			(new Thread(CListView.getLoader(this.listView))).start();
		} else {
			CharSequence[] items = this.items;
		}

	}
}
