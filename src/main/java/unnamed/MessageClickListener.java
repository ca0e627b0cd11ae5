/*
 * When tapped, starts the message button's action in the owner's activity; a button without an
 * action does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Starts the message button's action, when it has one.
 */
final class MessageClickListener implements View.OnClickListener {
	private PopulateDetailRunnable owner;
	private ButtonInfo button;

	MessageClickListener(PopulateDetailRunnable owner, ButtonInfo button) {
		this.owner = owner;
		this.button = button;
	}

	public final void onClick(View view) {
		if (button.action != null) {
			ActionLauncher.startAction(owner.activity, button.action, null);
		}
	}
}
