/*
 * Handles taps in a list dialog whose entries are, in order, the response's actions, an optional
 * load-more entry and a final entry that finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    private ActionResponse response;
    private ActionView view;
    private CharSequence[] sequences;
	
	public ActionDialogClickListener(ActionView view, ActionResponse response, CharSequence[] sequences) {
		this.view = view;
		this.response = response;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		 // With 3 actions, noMore false and 5 entries, taps 0 to 2 start an action, 3 loads more
		 // and 4 finishes the activity.
		 if (which < this.response.actions.size()) {
             ActionItem item = this.response.actions.get(which);
             ActionLauncher.startAction(ActionView.getActivity(this.view), item, null);
         } else if (which == this.response.actions.size() && !this.response.noMore) {
             ActionView.getProgressDialog(this.view).show();
             // The progress dialog is shown first, and the load-more runnable then runs on a new
             // thread rather than the UI thread.
             new Thread(ActionView.getLoadMoreRunnable(this.view)).start();
         } else if (which == this.sequences.length - 1) {
        	 ActionView.getActivity(this.view).finish();
         }
	}

}
