/*
 * Click handler for the loaded banner icon: when there is at least one item, it cancels the
 * scheduled banner hide, hides the banner at once and starts the first item's action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.main;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;
	
	IconClickListener(IconLoadTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.task.items.size() > 0) {
    		main.getHandler(this.task.activity).removeCallbacks(main.getHideBannerRunnable(this.task.activity));
    		main.getBannerView(this.task.activity).setVisibility(View.GONE);
    		ActionLauncher.startAction(this.task.activity, (ActionItem) this.task.items.get(0), null);
    	}
	}
}
