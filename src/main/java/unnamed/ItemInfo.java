package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The item an action was started from: a home menu group or a module item. Its actions are the
 * tabs of the opened screen.
 */
public class ItemInfo implements Serializable {
	public boolean inner;
	public MenuGroup group;
	public ModuleItem module;

	public ItemInfo(boolean inner, MenuGroup group, ModuleItem module) {
		this.inner = inner;
		this.group = group;
		this.module = module;
	}

	public final ArrayList getActions() {
		if (this.group != null) {
			return this.group.actions;
		}
		return this.module != null ? this.module.items : new ArrayList();
	}
}
