/*
 * Dismisses the menu bar and returns to the main activity; CLEAR_TOP together with SINGLE_TOP
 * reuses an existing main instance and closes the activities above it instead of stacking a new
 * one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.main;

final class ReturnToMainListener implements View.OnClickListener {
	private MenuBarHolder holder;
	
	ReturnToMainListener(MenuBarHolder menuBarHolder) {
		holder = menuBarHolder;
	}
	
	@Override
	public final void onClick(View v) {
		holder.menuBar.dismiss();
		
		Intent intent = new Intent(holder.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		holder.activity.startActivity(intent);
	}
	
}
