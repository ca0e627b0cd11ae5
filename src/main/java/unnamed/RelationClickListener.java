package unnamed;

import android.view.View;

/**
 * Starts the relation button's action (follow or unfollow), when it has one.
 */
final class RelationClickListener implements View.OnClickListener {
	private PopulateDetailRunnable owner;
	private ButtonInfo button;

	RelationClickListener(PopulateDetailRunnable owner, ButtonInfo button) {
		this.owner = owner;
		this.button = button;
	}

	public final void onClick(View view) {
		if (button.action != null) {
			ActionLauncher.startAction(owner.activity, button.action, null);
		}
	}
}
