/*
 * Builds an intent for BaseActivity that carries a copy of the action, with param appended to its
 * actionParam, plus the action's ids and the inner item. It then starts the activity, for a result
 * when method is 1. The layout, params and intent passed to the constructor are not kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.component.LayoutRelative;

/**
 * Opens a module page (action type 2) in a new BaseActivity, which loads and shows it.
 */
public final class PageActionTask {
	private Context context;
	private ActionItem action;
	private String param;
	private int method;
	private ItemInfo innerItem;

	public PageActionTask(Context context, ActionItem action, Intent intent, String param, int method, ItemInfo innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.param = param;
		this.method = method;
		this.innerItem = innerItem;
	}

	public final void execute() {
		ActionItem copy = this.action.copy();
		// Only the copy gets the appended parameter; the ActionParam extra below keeps the
		// action's own value.
		copy.actionParam = this.action.actionParam + this.param;
		Intent intent = new Intent(this.context, BaseActivity.class);
		intent.putExtra("ActionItem", copy);
		intent.putExtra("ZID", this.action.zid);
		intent.putExtra("ActionID", this.action.actionId);
		intent.putExtra("SourceID", this.action.sourceId);
		intent.putExtra("ActionParam", this.action.actionParam);
		intent.putExtra("InnerItem", this.innerItem);
		// Without keepHistory, the opened screen leaves no history entry.
		if (!this.action.keepHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (this.method == 1) {
			((Activity) this.context).startActivityForResult(intent, 60234);
		} else {
			this.context.startActivity(intent);
		}
	}
}
