/*
 * Click handler for one module item. It selects the first action marked isDefault, or the first
 * action, and starts it. When the item holds several actions, it adds an ItemInfo around the item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class ModuleItemPlayClickListenerC implements View.OnClickListener
{
	private ModulePageLayout layout;
	private ModuleItem moduleItem;

	public ModuleItemPlayClickListenerC(ModulePageLayout pageLayout, ModuleItem item)
	{
		layout = pageLayout;
		moduleItem = item;
	}

	public final void onClick(View v) {
		if ((moduleItem.items != null) && (moduleItem.items.size() > 0)) {
			ActionItem action = moduleItem.items.get(0);
			// A null or empty action list never reaches this scan, so index 0 always exists here.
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
