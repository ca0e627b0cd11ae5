/*
 * Item click handler for a module list. It picks the clicked ModuleItem's action, taking the first
 * one flagged isDefault and otherwise the first entry, and starts it through ActionLauncher from
 * the page's activity. When the item has more than one action, an ItemInfo built from the item
 * goes along; a single action starts without one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener2
  implements android.widget.AdapterView.OnItemClickListener
{

  private ModulePageLayout layout;
  private ArrayList items;

  public ModuleItemClickListener2(ModulePageLayout modulepagelayout, ArrayList arraylist)
  {
    layout = modulepagelayout;
    items = arraylist;
  }

  @Override
  public final void onItemClick(AdapterView adapterview, View view, int i, long l)
  {
    // An item whose action list is null or empty does nothing on click.
    if(((ModuleItem)items.get(i)).items != null && ((ModuleItem)items.get(i)).items.size() > 0)
    {
      ModuleItem moduleitem = (ModuleItem)items.get(i);
      ActionItem actionitem = moduleitem.items.get(0);
      for(int j = 0; j < moduleitem.items.size(); j++)
      {
        if(!moduleitem.items.get(j).isDefault)
          continue;
        actionitem = moduleitem.items.get(j);
        break;
      }

      if(moduleitem.items.size() > 1)
      {
        ItemInfo actionfilter = new ItemInfo(true, null, moduleitem);
        ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionitem, actionfilter);
        return;
      }
      if(moduleitem.items.size() == 1 && actionitem != null)
        ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionitem, null);
    }
  }
}
