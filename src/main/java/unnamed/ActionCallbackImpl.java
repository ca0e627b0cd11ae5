/*
 * Callback that, when fired, makes the ActionView's activity load the bound action group's URL,
 * passing null as the second argument.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ActionView;

public final class ActionCallbackImpl implements ActionCallback {
	private ActionView view;
	private ActionGroup group;
	
	public ActionCallbackImpl(ActionView view, ActionGroup group) {
		this.view = view;
		this.group = group;
	}
	
	@Override
    public final void onAction() {
        ActionView.getActivity(this.view).loadUrl(this.group.url, null);
    }
}
