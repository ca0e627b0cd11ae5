package unnamed;

import cn.ralrotra.client2303201.view.ModulePageView;

/**
 * Posted to the view's handler so the failure response is shown on the UI thread, not the loader
 * thread.
 */
final class ModulePageDeliver implements Runnable {
	
	private ModulePageLoader loader;
	private ActionCallback2 info;
				
	ModulePageDeliver(ModulePageLoader loader, ActionCallback2 info) {
		this.loader = loader;
		this.info = info;
	}
				  
	public final void run() {
		loader.view.showResponse(ModulePageView.getActivity(loader.view), this.info);
	}
};
