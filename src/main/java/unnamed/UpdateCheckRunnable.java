/*
 * Asks the server whether an update exists and posts the outcome through the activity's handler,
 * so the follow-up work runs on the handler's thread. The request URL is built from the server
 * URL, the Update page with the configured extension, and the common parameters. A successful
 * status posts a dialog with the version text and download URL, and a failed status posts the
 * response. Any exception posts the error.
 */
package unnamed;

import cn.ralrotra.client2303201.OptionListActivity;
import cn.ralrotra.client2303201.R;

final class UpdateCheckRunnable
  implements Runnable
{
  final ItemClickListener3 owner;

  UpdateCheckRunnable(ItemClickListener3 listener)
  {
    owner = listener;
  }

  public final void run()
  {
    try
    {
      OptionListActivity activity = owner.adapter.activity;
      String url = AppConfig.getServerUrl(activity, "") + "/utility/Update." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
      UpdateResponse response = new UpdateResponse(HttpHelper.request(activity, url, 0, true, true));
      if (response.status.success)
      {
        String message = owner.adapter.activity.getString(R.string.title_update) + "：" + owner.adapter.activity.getString(R.string.msg_new_version_available) + "\n" + owner.adapter.activity.getString(R.string.label_version) + "：" + response.latestVersion + "\n" + owner.adapter.activity.getString(R.string.label_updated) + "：" + response.updateTime;
        String downloadUrl = response.downloadUrl;
        owner.adapter.activity.handler.post(new UpdateDialogRunnable(this, message, downloadUrl));
      }
      else
      {
        owner.adapter.activity.handler.post(new UpdateFailedRunnable(this, response));
      }
    }
    catch (Exception e)
    {
      owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
    }
  }
}
