package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Item click handler: looks up the ModuleItem at the clicked position and launches its chosen
 * action.
 */
public final class ModuleItemClickListener implements AdapterView.OnItemClickListener
{
	private ModulePageLayout layout;
	private ArrayList items;

	public ModuleItemClickListener(ModulePageLayout paramModulePageLayout, ArrayList paramArrayList) 
	{
		layout = paramModulePageLayout;
		items = paramArrayList;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// Items whose action list is null or empty are ignored.
		if (((ModuleItem)items.get(paramInt)).items != null && ((ModuleItem)items.get(paramInt)).items.size() > 0) {
			ModuleItem localModuleItem = (ModuleItem)items.get(paramInt);
			ActionItem localActionItem = localModuleItem.items.get(0);
			// The first entry flagged isDefault is chosen; if none is flagged, entry 0 is kept.
			for (int i = 0; i < localModuleItem.items.size(); i++) {
				if (localModuleItem.items.get(i).isDefault) {
					localActionItem = localModuleItem.items.get(i);

					break;
				}
			}

			// With several actions the module item is passed on in ItemInfo; with exactly one,
			// null info is passed.
			if (localModuleItem.items.size() > 1) {
				ItemInfo itemInfo = new ItemInfo(true, null, localModuleItem);
				ActionLauncher.startAction(ModulePageLayout.getActivity(layout), localActionItem, itemInfo);
			}
			else if ((localModuleItem.items.size() == 1) && (localActionItem != null)) {
				ActionLauncher.startAction(ModulePageLayout.getActivity(layout), localActionItem, null);
			}

		}
	}
}
