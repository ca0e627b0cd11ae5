package unnamed;

import cn.ralrotra.client2303201.OptionListActivity;
import cn.ralrotra.client2303201.R;

/**
 * Runs the update check. Every outcome is posted to the activity's handler rather than shown from
 * run() itself.
 */
final class UpdateCheckRunnable
  implements Runnable
{
  final ItemClickListener3 owner;

  UpdateCheckRunnable(ItemClickListener3 paramItemClickListener3)
  {
    owner = paramItemClickListener3;
  }

  public final void run()
  {
    try
    {
      OptionListActivity localOptionListActivity = owner.adapter.activity;
      // The URL is base URL + "/utility/Update." + version + "?" + query params.
      String str1 = AppConfig.getServerUrl(localOptionListActivity, "") + "/utility/Update." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(localOptionListActivity);
      UpdateResponse localUpdateResponse = new UpdateResponse(HttpHelper.request(localOptionListActivity, str1, 0, true, true));
      // Only a successful status yields a dialog with the version, update time and download link.
      if (localUpdateResponse.status.success)
      {
        String str2 = owner.adapter.activity.getString(R.string.title_update) + "：" + owner.adapter.activity.getString(R.string.msg_new_version_available) + "\n" + owner.adapter.activity.getString(R.string.label_version) + "：" + localUpdateResponse.latestVersion + "\n" + owner.adapter.activity.getString(R.string.label_updated) + "：" + localUpdateResponse.updateTime;
        String str3 = localUpdateResponse.downloadUrl;
        owner.adapter.activity.handler.post(new UpdateDialogRunnable(this, str2, str3));
      }
      else
      {
        owner.adapter.activity.handler.post(new UpdateFailedRunnable(this, localUpdateResponse));
      }
    }
    catch (Exception localException)
    {
      // Any exception, from the fetch or from parsing, is posted to the handler instead of
      // propagating.
      owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, localException));
    }
  }
}
