/*
 * Touch listener for one row of an ItemStyleAdapter list. A press shows the touched background,
 * and every action other than down or move restores the row's look from the adapter config,
 * including colours that alternate by row position for styles 8 and 9. It returns false for every
 * event, so clicks still reach the row.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;

final class ItemTouchListener
  implements android.view.View.OnTouchListener
{

  private ItemStyleAdapter adapter;
  private int position;

  ItemTouchListener(ItemStyleAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionevent)
  {
    // ACTION_DOWN shows the touched colour.
    if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
    {
      view.setBackgroundColor(view.getResources().getColor(R.color.online_module_item_touched_bg_color));
      return false;
    }
    // ACTION_MOVE keeps the touched colour.
    if(motionevent.getAction() == MotionEvent.ACTION_MOVE)
    {
      return false;
    }
    // A non-zero style first gets the focused background colour, and applyItemStyle then runs for
    // the configured style.
    if(adapter.config.backgroundStyle != 0)
      view.setBackgroundColor(view.getResources().getColor(R.color.online_module_item_focused_bg_color));
    ModulePageLayout.applyItemStyle(adapter.pageLayout, view, adapter.config.backgroundStyle);
    if(adapter.config.backgroundStyle > 7)
      if(adapter.config.backgroundStyle == 8)
      {
        // Even positions take the even colour: rows 0 and 2 get zebraEvenColor and row 1 gets
        // zebraOddColor.
        if(position % 2 == 0)
        {
          view.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).zebraEvenColor);
          return false;
        } else
        {
          view.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).zebraOddColor);
          return false;
        }
      } else
      if(adapter.config.backgroundStyle == 9)
      {
        // Style 9 follows the same even/odd rule with the stripe colours.
        if(position % 2 == 0)
        {
          view.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).stripeEvenColor);
          return false;
        } else
        {
          view.setBackgroundColor(ModulePageLayout.getTheme(adapter.pageLayout).stripeOddColor);
          return false;
        }
      }
    return false;
  }
}
