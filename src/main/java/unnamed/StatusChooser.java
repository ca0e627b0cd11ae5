package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.R;

/**
 * Offers what a detail page can do when its server answered with a failed status: the status's
 * actions, then Retry (unless the status says no retry) and Close. Retry runs the page's load
 * again on a new thread. Runs on the UI thread.
 */
public final class StatusChooser implements Runnable, DialogInterface.OnClickListener {
	private ActionResponse status;
	private Context context;
	private Runnable load;

	public StatusChooser(ActionResponse status, Context context, Runnable load) {
		this.status = status;
		this.context = context;
		this.load = load;
	}

	public static CharSequence[] items(Context context, ActionResponse status) {
		CharSequence[] items = new CharSequence[status.actions.size() + (status.noMore ? 1 : 2)];
		for (int i = 0; i < status.actions.size(); i++) {
			items[i] = status.actions.get(i).title;
		}
		if (!status.noMore) {
			items[items.length - 2] = context.getString(R.string.dialog_retry);
		}
		items[items.length - 1] = context.getString(R.string.dialog_close);
		return items;
	}

	public static AlertDialog.Builder dialog(Context context, ActionResponse status) {
		return new AlertDialog.Builder(context).setIcon(R.drawable.icon)
				.setTitle(context.getString(R.string.dialog_title_alert) + ":" + status.message);
	}

	public void run() {
		dialog(context, status).setItems(items(context, status), this).show();
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which < status.actions.size()) {
			ActionLauncher.startActionInContext(context, status.actions.get(which), null);
		} else if (which == status.actions.size() && !status.noMore) {
			new Thread(load).start();
		}
	}
}
