package unnamed;

import android.view.View;

/**
 * Lists the person's followers, when the count has an action.
 */
final class FollowersClickListener implements View.OnClickListener {
	private PopulateDetailRunnable owner;
	private PersonInfo info;

	FollowersClickListener(PopulateDetailRunnable owner, PersonInfo info) {
		this.owner = owner;
		this.info = info;
	}

	public final void onClick(View view) {
		if (info.followers.action != null) {
			ActionLauncher.startAction(owner.activity, info.followers.action, null);
		}
	}
}
