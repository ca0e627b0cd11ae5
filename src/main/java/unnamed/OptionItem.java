/*
 * Holds one option's display name and integer value; the activity argument is not kept.
 */
package unnamed;

import cn.ralrotra.client2303201.OptionListActivity;

public final class OptionItem {
	String name = "";
	int value = 0;

	public OptionItem(OptionListActivity activity, String name, int value) {
		this.name = name;
		this.value = value;
	}
}
