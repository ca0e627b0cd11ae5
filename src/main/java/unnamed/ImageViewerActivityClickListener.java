package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.ImageViewerActivity;

/**
 * Dialog button handler that opens ImageViewerActivity. The id is passed as the "SourceID" extra,
 * and the activity is started from an Activity.
 */
final class ImageViewerActivityClickListener
  implements DialogInterface.OnClickListener
{
  private Activity activity;
  private String sourceId;

  ImageViewerActivityClickListener(Activity paramActivity, String paramString)
  {
    activity = paramActivity;
    sourceId = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(activity, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", sourceId);
    activity.startActivity(localIntent);
  }
}
