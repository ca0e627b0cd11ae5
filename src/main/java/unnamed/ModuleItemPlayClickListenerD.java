/*
 * Starts one module item's action on click. The chosen action is the earliest isDefault one, else
 * the first one. A list of two or more actions adds an ItemInfo for the item, and a single action
 * goes with null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class ModuleItemPlayClickListenerD implements View.OnClickListener
{
	private ModulePageLayout layout;
	private ModuleItem moduleItem;

	public ModuleItemPlayClickListenerD(ModulePageLayout pageLayout, ModuleItem item)
	{
		layout = pageLayout;
		moduleItem = item;
	}

	public final void onClick(View v) {
		if ((moduleItem.items != null) && (moduleItem.items.size() > 0)) {
			ActionItem action = moduleItem.items.get(0);
			// The first match wins. For example, with three actions where only the last is
			// default, index 2 is launched.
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
