package unnamed;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client2303201.main;

/**
 * Loads the home configuration on a worker thread, then has main show it and, once the banner
 * icon has loaded, shows the banner.
 */
public final class ContentHolder implements Runnable {
	main activity;

	public ContentHolder(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			main.setConfig(this.activity, main.loadConfig(this.activity));
			main.getHandler(this.activity).post(this.activity);
			// The banner waits for its icon; a banner without one is never shown.
			if (main.getIconLatch(this.activity).await(30, TimeUnit.SECONDS) && main.isIconLoaded(this.activity)) {
				main.getHandler(this.activity).post(new ShowBannerRunnable(this));
			}
		} catch (Exception e) {
			AppLog.log("loadContent", String.valueOf(e.getMessage()));
			main.getHandler(this.activity).post(new LoadContext(this));
		}
		main.setLoadingContent(this.activity, false);
	}
}
