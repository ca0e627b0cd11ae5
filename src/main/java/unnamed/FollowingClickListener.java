package unnamed;

import android.view.View;

/**
 * Lists whom the person follows, when the count has an action.
 */
final class FollowingClickListener implements View.OnClickListener {
	private PopulateDetailRunnable owner;
	private PersonInfo info;

	FollowingClickListener(PopulateDetailRunnable owner, PersonInfo info) {
		this.owner = owner;
		this.info = info;
	}

	public final void onClick(View view) {
		if (info.following.action != null) {
			ActionLauncher.startAction(owner.activity, info.following.action, null);
		}
	}
}
