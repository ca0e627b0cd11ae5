/*
 * Shows the main activity's banner in its configured background color and schedules the shared
 * hide runnable after the configured display time in milliseconds; IconClickListener can cancel
 * that scheduled hide.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.main;

final class ShowBannerRunnable implements Runnable {
	private ContentHolder holder;
	
	ShowBannerRunnable(ContentHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		main.getBannerView(this.holder.activity).setBackgroundColor(main.getConfig(this.holder.activity).banner.backgroundColor);
		main.getBannerView(this.holder.activity).setVisibility(View.VISIBLE);
		main.getHandler(this.holder.activity).postDelayed(main.getHideBannerRunnable(this.holder.activity), main.getConfig(this.holder.activity).banner.displayTime);
	}

}
