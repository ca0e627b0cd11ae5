/*
 * Launches the action of one fixed module item on click, using the first isDefault action or else
 * the first action. With two or more actions, an ItemInfo wrapping the item goes along; a single
 * action is launched with null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.component.ModulePageLayout;

public final class ModuleItemPlayClickListener implements View.OnClickListener
{
	private ModulePageLayout layout;
	private ModuleItem moduleItem;

	public ModuleItemPlayClickListener(ModulePageLayout pageLayout, ModuleItem item)
	{
		layout = pageLayout;
		moduleItem = item;
	}

	public final void onClick(View v) {
		if ((moduleItem.items != null) && (moduleItem.items.size() > 0)) {
			ActionItem action = moduleItem.items.get(0);
			// The loop breaks at the first default, so later defaults are never chosen.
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
