package unnamed;

import android.widget.BaseAdapter;

import cn.ralrotra.client2303201.component.ModulePageLayout;

/**
 * An adapter whose rows take a module item style back after a touch (ItemTouchListener): the
 * module page list, and the option list, which keeps the plain style 0 and has no page.
 */
abstract class ItemStyleAdapter extends BaseAdapter {
	ModulePageLayout pageLayout;
	ModuleConfig config = new ModuleConfig();
}
