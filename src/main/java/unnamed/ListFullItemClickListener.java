/*
 * Maps the index of a tapped dialog entry onto a response: an index below the action count
 * launches that action, an index equal to the count reloads when noMore is false, and any other
 * index does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.CListFullView;

public final class ListFullItemClickListener implements DialogInterface.OnClickListener {
	private CListFullView listView;
	private ActionResponse result;
	private CharSequence[] items;
	
	public ListFullItemClickListener(CListFullView listFullView, ActionResponse response, CharSequence[] choices) {
		listView = listFullView;
		result = response;
		items = choices;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, which=2 launches the third action and which=3 reloads unless noMore is
		// set.
		if (which < result.actions.size()) {
			ActionLauncher.startAction(CListFullView.getActivity(listView),
					result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.noMore) {
			// the entry right after the actions is "retry"
			new Thread(CListFullView.getLoadTask(listView)).start();
		} else {
			CharSequence[] choices = items;
		}
	}
}
