/*
 * Launches the action of a clicked module item in a list or grid. The first action flagged
 * isDefault is chosen, and if there is none, the first action. With several actions, the launch
 * also carries an ItemInfo wrapping the whole item; with one action it passes null. An item with a
 * null or empty action list does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener
{
	private ModulePageLayout layout;
	private ArrayList items;

	public ModuleItemClickListener(ModulePageLayout pageLayout, ArrayList moduleItems) 
	{
		layout = pageLayout;
		items = moduleItems;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (((ModuleItem)items.get(position)).items != null && ((ModuleItem)items.get(position)).items.size() > 0) {
			ModuleItem moduleItem = (ModuleItem)items.get(position);
			ActionItem action = moduleItem.items.get(0);
			// The scan stops at the first default. For example, defaults at indices 1 and 3 select
			// index 1.
			for (int i = 0; i < moduleItem.items.size(); i++) {
				if (moduleItem.items.get(i).isDefault) {
					action = moduleItem.items.get(i);

					break;
				}
			}

			if (moduleItem.items.size() > 1) {
				ItemInfo itemInfo = new ItemInfo(true, null, moduleItem);
				ActionLauncher.startAction(ModulePageLayout.getActivity(layout), action, itemInfo);
			}
			else if ((moduleItem.items.size() == 1) && (action != null)) {
				ActionLauncher.startAction(ModulePageLayout.getActivity(layout), action, null);
			}

		}
	}
}
