package unnamed;

import android.view.View;

/**
 * Lists all of the person's posts, when the list has a more action.
 */
final class MoreClickListener implements View.OnClickListener {
	private PopulateDetailRunnable owner;
	private PostList list;

	MoreClickListener(PopulateDetailRunnable owner, PostList list) {
		this.owner = owner;
		this.list = list;
	}

	public final void onClick(View view) {
		if (list.more != null) {
			ActionLauncher.startAction(owner.activity, list.more, null);
		}
	}
}
