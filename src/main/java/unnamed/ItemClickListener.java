/*
 * Handles taps on the main menu by starting the first action of the group at the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;
	
	public ItemClickListener(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Taps that come from the secondary menu view, or at positions beyond the configured
		// groups, are ignored.
		if (parent != main.getSecondaryMenuView(this.activity) && main.getConfig(this.activity).menuGroups.size() > position) {
			// A group with several actions also passes an ItemInfo carrying the group, a group
			// with a single action passes none, and an empty group does nothing.
			if (main.getConfig(this.activity).menuGroups.get(position).actions.size() > 1) {
    			ActionLauncher.startAction(this.activity, main.getConfig(this.activity).menuGroups.get(position).actions.get(0), new ItemInfo(true, main.getConfig(this.activity).menuGroups.get(position), null));
    		} else if (main.getConfig(this.activity).menuGroups.get(position).actions.size() == 1) {
    			ActionLauncher.startAction(this.activity, main.getConfig(this.activity).menuGroups.get(position).actions.get(0), null);
    		}
		}
	}
}
