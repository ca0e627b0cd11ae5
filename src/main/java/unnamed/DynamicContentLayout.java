/*
 * Inflates a layout resource looked up by name into this LinearLayout, then sizes it to screen
 * width with a height of five eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class DynamicContentLayout
  extends LinearLayout
{

  public View contentView;

  public DynamicContentLayout(ModulePageLayout parentLayout, Context context, String s)
  {
    super(context);
    // When a root is given, View.inflate returns the root, so contentView is this layout itself.
    contentView = View.inflate(context, DensityUtils.getLayoutId(context, s), this);
    // For example, an 800 px wide screen gives 800 by 500.
    android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(parentLayout), 5 * ModulePageLayout.getScreenWidth(parentLayout) / 8);
    contentView.setLayoutParams(layoutparams);
  }
}
