/*
 * Builds a text cell from text_item_layout, styled by a ModuleConfig and the page theme. The flag
 * picks selected styling (style 1 with selectedTextColor) or normal styling (style 2 with
 * textColor). In multi-column display modes the width is split between columns, and textAlign sets
 * the gravity.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.FrameTextView;
import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class TextItemLayout
  extends LinearLayout
{

  public FrameTextView textView;

  public TextItemLayout(ModulePageLayout parentLayout, Context context, ModuleConfig config, boolean flag)
  {
    super(context);
    inflate(context, R.layout.text_item_layout, this);
    textView = ((FrameTextView)findViewById(R.id.frame_text_view));
    if(config.columnCount > 0 && config.displayMode > 1)
    {
      // Screen width less 20 px is split by column count, then 3 px is taken off: 720 px with 4
      // columns gives 172 px.
      textView.getLayoutParams().width = -3 + (-20 + ModulePageLayout.getScreenWidth(parentLayout)) / config.columnCount;
      if(config.displayMode == 3)
        textView.setSingleLine(true);
    }
    textView.applyStyle(config, flag ? 1 : 2, ModulePageLayout.getTheme(parentLayout));
    if(flag)
      textView.setTextColor(config.selectedTextColor);
    else
      textView.setTextColor(config.textColor);
    textView.setTextSize(15F);
    textView.setPadding(10, 10, 10, 10);
    switch(config.textAlign)
    {
    // textAlign values other than 1 to 3 keep the layout's own gravity.
    default:
      return;

    case 1:
      textView.setGravity(Gravity.CENTER);
      return;

    case 2:
      textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      return;

    case 3:
      textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
      break;
    }
  }
}
