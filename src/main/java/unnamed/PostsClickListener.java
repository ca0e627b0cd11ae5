package unnamed;

import android.view.View;

/**
 * Lists the person's posts, when the count has an action.
 */
final class PostsClickListener implements View.OnClickListener {
	private PopulateDetailRunnable owner;
	private PersonInfo info;

	PostsClickListener(PopulateDetailRunnable owner, PersonInfo info) {
		this.owner = owner;
		this.info = info;
	}

	public final void onClick(View view) {
		if (info.posts.action != null) {
			ActionLauncher.startAction(owner.activity, info.posts.action, null);
		}
	}
}
