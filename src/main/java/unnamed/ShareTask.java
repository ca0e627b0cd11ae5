/*
 * Sends a share request in the background. The activity's sharing flag keeps a second run from
 * starting once the first has set it. The task builds a share2aiidnew URL from the action item,
 * title, item type, image URL and description, then stores the parsed response on the activity. On
 * success it opens BaseActivity with an action-type-3 item, the response and the share type,
 * dismisses the progress dialog and finishes the activity. On a failed status or an exception it
 * clears the flag and posts a message runnable to the handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
	final ShareItemClickListener owner;
	private int position;

	ShareTask(ShareItemClickListener parent, int position) {
		this.owner = parent;
		this.position = position;
	}

	public final void run() {
		try {
			// The flag stays set on success, because the activity then finishes; both failure
			// paths clear it again.
			if (ShareActivity.isSharing(this.owner.activity))
				return;
			ShareActivity.setSharing(this.owner.activity, true);
			ShareActivity activity = this.owner.activity;
			Context context = this.owner.activity.getBaseContext();
			String ActionItemID = ShareActivity.getActionItem(this.owner.activity)
					.getId();
			String title = ShareActivity
					.getShareTitle(this.owner.activity);
			int type = ((ShareItem) ShareActivity.getShareItems(this.owner.activity)
					.get(position)).type;
			String imgUrl = ShareActivity.getImageUrl(this.owner.activity);
			String description = ShareActivity
					.getDescription(this.owner.activity);

			// Example: server + "/content/share2aiidnew." + ext +
			// "?ActionItem=7&title=t&sharetype=1&imgurl=u&description=d" + common params, the text
			// values URL-encoded.
			StringBuilder url = new StringBuilder(AppConfig.getServerUrl(context, ""))
					.append("/content/share2aiidnew.").append(AppConfig.pageExtension).append("?");
			url.append("ActionItem=").append(URLEncoder.encode(ActionItemID)).append("&");
			url.append("title=").append(URLEncoder.encode(title)).append("&");
			url.append("sharetype=").append(type).append("&");
			url.append("imgurl=").append(URLEncoder.encode(imgUrl)).append("&");
			url.append("description=")
					.append(URLEncoder.encode(description));
			url.append(AppConfig.getCommonParams(context));

			ShareActivity.setShareResponse(activity, new ShareResponse(HttpHelper
					.request(context, url.toString(), 0, true, false)));
			// success comes from the parsed response's status, and the same response object is
			// passed on as ApiFormShowList.
			if (ShareActivity.getShareResponse(this.owner.activity).status.success) {
				Intent intent = new Intent(
						this.owner.activity.getBaseContext(),
						BaseActivity.class);
				ActionItem item = new ActionItem();
				item.actionType = 3;
				intent.putExtra("ActionItem", item);
				intent.putExtra("ApiFormShowList", ShareActivity
						.getShareResponse(this.owner.activity));
				intent.putExtra(
						"ShareType",
						((ShareItem) ShareActivity.getShareItems(this.owner.activity)
								.get(position)).type);
				this.owner.activity.startActivity(intent);
				ShareActivity.getProgressDialog(this.owner.activity).dismiss();
				this.owner.activity.finish();
			} else {
				// On a failed status the flag is cleared so another tap can retry, and the message
				// is shown on the handler's thread.
				ShareActivity.setSharing(this.owner.activity, false);
				ShareActivity.getHandler(this.owner.activity).post(
						new ShareSuccessRunnable(this));
			}
		} catch (Exception e) {
			// Any exception ends here, whether from URL encoding, the request or the activity
			// start. The dialog is dismissed, the flag is cleared and the error message is posted.
			ShareActivity.getProgressDialog(this.owner.activity).dismiss();
			ShareActivity.setSharing(this.owner.activity, false);
			ShareActivity.getHandler(this.owner.activity).post(
					new ShareErrorRunnable(this, e));
			e.printStackTrace();
		}
	}
}
