/*
 * Handles a choice in a dialog built from an ActionResponse for a WeiboDetailPageView: an index
 * below the action count starts that action in the stored context, and the index equal to the
 * count runs the view's load task on a new thread unless noMore is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

public final class WeiboDetailItemClickListener implements DialogInterface.OnClickListener {

	private WeiboDetailPageView view;
    private ActionResponse info;
    private Context context;
    private CharSequence[] items;

    public WeiboDetailItemClickListener(WeiboDetailPageView view, ActionResponse info, Context context,
			CharSequence[] mItems) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.items = mItems;
	}

	public final void onClick(DialogInterface dialog, int which) {
    	// With 2 actions, choices 0 and 1 launch those actions and choice 2 loads more; higher
    	// choices start nothing.
    	if (which < info.actions.size()) {
    		ActionLauncher.startActionInContext(this.context, info.actions.get(which), null);
    	}
    	else if (which == info.actions.size() && !info.noMore) {
    		new Thread(WeiboDetailPageView.getLoadTask(this.view)).start();
    	}
    	else {
    		CharSequence[] items = this.items;
    	}
    }
};
