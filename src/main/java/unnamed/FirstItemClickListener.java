/*
 * Launches the group's first item through the ActionView, reusing the action parameter of the
 * view's current action; the group must hold at least one item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.ActionView;

public final class FirstItemClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionGroup group;
	
	public FirstItemClickListener(ActionView view, ActionGroup group) {
		this.view = view;
		this.group = group;
	}
	
	@Override
	public final void onClick(View view) {
        ActionView.launchAction(this.view, ActionView.getActivity(this.view), this.group.items.get(0), ActionView.getCurrentAction(this.view).actionParam);
	}

}
