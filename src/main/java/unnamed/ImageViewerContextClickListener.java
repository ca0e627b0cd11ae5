package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.ImageViewerActivity;

/**
 * Dialog button handler that opens ImageViewerActivity with the "SourceID" extra, starting it from
 * a plain Context.
 */
final class ImageViewerContextClickListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private String sourceId;

  ImageViewerContextClickListener(Context paramContext, String paramString)
  {
    context = paramContext;
    sourceId = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(context, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", sourceId);
    context.startActivity(localIntent);
  }
}
