/*
 * Inflates text_item_layout into this LinearLayout and exposes its FrameTextView as a public
 * field, for the module page to style and fill after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.FrameTextView;
import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class TextItemLayoutSimple
  extends LinearLayout
{

  public FrameTextView textView;

  public TextItemLayoutSimple(ModulePageLayout parentLayout, Context context)
  {
    super(context);
    inflate(context, R.layout.text_item_layout, this);
    textView = ((FrameTextView)findViewById(R.id.frame_text_view));
  }
}
