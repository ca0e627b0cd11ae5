package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.ImageViewerActivity;

/**
 * Dialog button handler that starts ImageViewerActivity from the stored activity, passing the
 * stored id as the SourceID extra. It does not check which button was pressed.
 */
final class ImageViewerActivityClickListener
  implements DialogInterface.OnClickListener
{
  private Activity activity;
  private String sourceId;

  ImageViewerActivityClickListener(Activity hostActivity, String id)
  {
    activity = hostActivity;
    sourceId = id;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", sourceId);
    activity.startActivity(intent);
  }
}
