package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

/**
 * Loads a detail in the background and shows it in the BaseActivity that asked: the page with the
 * given id, or with id 0 the activity's own action. The page shown becomes the activity's action.
 */
public final class ItemLoadTask extends AsyncTask<Long, Object, WeiboSession> {
	private BaseActivity activity;
	private ActionItem action;
	private ProgressDialog progressDialog;
	private Exception error;

	public ItemLoadTask(Activity activity) {
		this.activity = (BaseActivity) activity;
		this.progressDialog = AppUtils.showProgress(activity, null, activity.getString(R.string.progress_dlg_message), true);
	}

	@Override
	protected final WeiboSession doInBackground(Long... pageId) {
		this.action = this.activity.action != null ? this.activity.action.copy() : new ActionItem();
		if (pageId[0].longValue() != 0) {
			action.actionId = String.valueOf(pageId[0]);
		}
		try {
			return AppUtils.loadDetail(this.activity, action.zid, action.actionId, action.sourceId, action.actionParam, 1, 0, "", "", 200, action, false);
		} catch (Exception e) {
			this.error = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(WeiboSession detail) {
		this.progressDialog.dismiss();
		if (detail == null) {
			ActionLauncher.runOnHandler(this.activity, this.error.getMessage(), null);
		} else if (!detail.status.success) {
			ActionLauncher.runOnHandler(this.activity, detail.status.message, detail.status);
		} else {
			this.activity.action = this.action;
			this.activity.showDetail(detail);
		}
	}
}
