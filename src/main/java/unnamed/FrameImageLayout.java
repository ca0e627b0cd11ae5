/*
 * Inflates frame_image_layout into this LinearLayout and exposes its FrameImageView as a public
 * field, so the module page can set the image after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.FrameImageView;
import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class FrameImageLayout
  extends LinearLayout
{

  public FrameImageView imageView;

  public FrameImageLayout(ModulePageLayout parentLayout, Context context)
  {
    super(context);
    inflate(context, R.layout.frame_image_layout, this);
    imageView = ((FrameImageView)findViewById(R.id.frame_image_view));
  }
}
