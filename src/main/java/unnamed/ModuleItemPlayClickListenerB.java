/*
 * On click, launches the fixed item's first isDefault action, falling back to index 0. If the item
 * has more than one action, it also passes an ItemInfo built from the item; otherwise it passes
 * null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class ModuleItemPlayClickListenerB implements View.OnClickListener
{
	private ModulePageLayout layout;
	private ModuleItem moduleItem;

	public ModuleItemPlayClickListenerB(ModulePageLayout pageLayout, ModuleItem item)
	{
		layout = pageLayout;
		moduleItem = item;
	}

	public final void onClick(View v) {
		if ((moduleItem.items != null) && (moduleItem.items.size() > 0)) {
			ActionItem action = moduleItem.items.get(0);
			// For example, flags false, true, true select index 1; all false keep index 0.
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
