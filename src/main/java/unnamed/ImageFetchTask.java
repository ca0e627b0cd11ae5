package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2303201.ImageViewerActivity;
import cn.ralrotra.client2303201.R;

/**
 * Loads a page of pictures for the viewer: the one named by the argument ("Image", the action's
 * page) or, with none, the newest pictures of the source (ImageFetch). Shows the page, or the
 * server's message.
 */
public final class ImageFetchTask extends AsyncTask {
	private ImageViewerActivity activity;
	private Object sourceId;

	public ImageFetchTask(ImageViewerActivity activity, Object sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		String name = params.length > 0 ? (String) params[0] : "ImageFetch";
		ActionItem action = this.activity.action != null ? this.activity.action.copy() : new ActionItem();
		action.sourceId = String.valueOf(this.sourceId);
		String url = AppUtils.actionUrl(this.activity, action, "/content/" + name, "");
		PageInfo page = new PageInfo();
		try {
			AppUtils.bind(page, HttpHelper.request(this.activity, url, 0, false, false));
		} catch (Exception e) {
			page.status.message = String.valueOf(e.getMessage());
		}
		return page;
	}

	@Override
	protected final void onPostExecute(Object result) {
		PageInfo page = (PageInfo) result;
		if (page.status.success) {
			this.activity.showPage(page.html);
		} else {
			Toast.makeText(this.activity, this.activity.getString(R.string.toast_load_failed) + ": " + page.status.message,
					Toast.LENGTH_LONG).show();
		}
	}
}
