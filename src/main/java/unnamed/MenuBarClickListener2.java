/*
 * Forwards a click to the menu bar's menu listener if one is set; with no listener the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.BaseMenuBar;

final class MenuBarClickListener2 implements View.OnClickListener {
	private MenuBarHolder holder;
	
	MenuBarClickListener2(MenuBarHolder menuBarHolder) {
		holder = menuBarHolder;
	}
	
	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getMenuListener(holder.menuBar) != null) {
			BaseMenuBar.getMenuListener(holder.menuBar).onMenuClick();
		}
		
	}
}
