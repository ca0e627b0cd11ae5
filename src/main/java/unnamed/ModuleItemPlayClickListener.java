package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.component.ModulePageLayout;

/**
 * Starts a module item's action. The first entry with isDefault wins; otherwise the first entry is
 * used.
 */
public final class ModuleItemPlayClickListener implements View.OnClickListener
{
	private ModulePageLayout layout;
	private ModuleItem moduleItem;

	public ModuleItemPlayClickListener(ModulePageLayout paramModulePageLayout, ModuleItem paramModuleItem)
	{
		layout = paramModulePageLayout;
		moduleItem = paramModuleItem;
	}

	public final void onClick(View paramView) {
		if ((moduleItem.items != null) && (moduleItem.items.size() > 0)) {
			ActionItem localActionItem = moduleItem.items.get(0);
			for (int i = 0; i < moduleItem.items.size(); i++) {
				if (moduleItem.items.get(i).isDefault) {
					localActionItem = moduleItem.items.get(i);

					break;
				}
			}

			// With several actions, ItemInfo carrying the module item is passed along. A single
			// action starts with null info. A null or empty list does nothing.
			if (moduleItem.items.size() > 1) {
				ItemInfo itemInfo = new ItemInfo(true, null, moduleItem);
				ActionLauncher.startAction(ModulePageLayout.getActivity(layout), localActionItem, itemInfo);
			}
			else if ((moduleItem.items.size() == 1) && (localActionItem != null)) {
				ActionLauncher.startAction(ModulePageLayout.getActivity(layout), localActionItem, null);
			}

		}
	}
}
