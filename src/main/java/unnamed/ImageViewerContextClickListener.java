/*
 * Dialog button handler that starts ImageViewerActivity through a plain Context, with the stored
 * id as the SourceID extra. The dialog and button arguments are not read.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.ImageViewerActivity;

final class ImageViewerContextClickListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private String sourceId;

  ImageViewerContextClickListener(Context hostContext, String id)
  {
    context = hostContext;
    sourceId = id;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(context, ImageViewerActivity.class);
    intent.putExtra("SourceID", sourceId);
    context.startActivity(intent);
  }
}
