/*
 * On click, starts one stored module item's action. It prefers the first isDefault entry and falls
 * back to the first entry. If the item has multiple actions, an ItemInfo wrapping it is passed; a
 * lone action is passed with null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class ModuleItemPlayClickListenerE implements View.OnClickListener
{
	private ModulePageLayout layout;
	private ModuleItem moduleItem;

	public ModuleItemPlayClickListenerE(ModulePageLayout pageLayout, ModuleItem item)
	{
		layout = pageLayout;
		moduleItem = item;
	}

	public final void onClick(View v) {
		if ((moduleItem.items != null) && (moduleItem.items.size() > 0)) {
			ActionItem action = moduleItem.items.get(0);
			// Nothing is launched when the action list is null or empty, because the outer check
			// skips this block.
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
