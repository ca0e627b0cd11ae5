/*
 * Calls AppUtils.loadList for page 1 of the action on a worker thread and keeps the list or the
 * exception in fields that onPostExecute reads on the UI thread. An exception's message goes to
 * ActionLauncher.runOnHandler, a successful list's actions go to the chooser along with the inner
 * item, and a failed status is passed on with its message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.component.LayoutRelative;

/**
 * For an action with sub-items: loads them from the server and offers them in a chooser.
 */
public final class DefaultActionTask extends AsyncTask<Object, Object, Object> {
	private Context context;
	private ActionItem action;
	private String param;
	private ItemInfo innerItem;
	private ListInfo result;
	private Exception error;

	public DefaultActionTask(Context context, ActionItem action, Intent intent, String param, int method, ItemInfo innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.param = param;
		this.innerItem = innerItem;
	}

	/**
	 * Lets callers start the task without passing an empty params array.
	 */
	public final void execute() {
		super.execute(new Object[0]);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			this.result = AppUtils.loadList(this.context, this.action, this.param, 1, 0, false);
		} catch (Exception e) {
			this.error = e;
		}
		return this.result;
	}

	@Override
	protected final void onPostExecute(Object object) {
		// The error is checked first because result stays null when loadList threw.
		if (this.error != null) {
			ActionLauncher.runOnHandler((Activity) this.context, this.error.getMessage(), null);
		} else if (this.result.status.success) {
			ActionLauncher.showActionChooser((Activity) this.context, this.result.actions, this.innerItem);
		} else {
			ActionLauncher.runOnHandler((Activity) this.context, this.result.status.message, this.result.status);
		}
	}
}
