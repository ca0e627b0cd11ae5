package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ralrotra.client2303201.view.BaseMenuBar;

/**
 * A menu bar with the activity it belongs to; wires the bar's home and menu entries.
 */
public final class MenuBarHolder {
	Activity activity;
	BaseMenuBar menuBar;

	public MenuBarHolder(Activity activity, BaseMenuBar menuBar, View home, View menu) {
		this.activity = activity;
		this.menuBar = menuBar;
		home.setOnClickListener(new ReturnToMainListener(this));
		menu.setOnClickListener(new MenuBarClickListener2(this));
	}
}
