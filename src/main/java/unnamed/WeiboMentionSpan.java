package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * A mention or topic in a status's text; a tap starts the action it targets.
 */
public final class WeiboMentionSpan extends ClickableSpan {
	private WeiboDetailPageView view;
	private ActionItem target;

	public WeiboMentionSpan(WeiboDetailPageView view, ActionItem target) {
		this.view = view;
		this.target = target;
	}

	public void onClick(View widget) {
		if (target != null) {
			ActionLauncher.startAction(WeiboDetailPageView.getActivity(view), target, null);
		}
	}
}
