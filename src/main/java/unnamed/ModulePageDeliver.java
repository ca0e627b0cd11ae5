/*
 * Posted to a handler, it shows an ActionResponse on the loader's ModulePageView through
 * showResponse, with the view's activity as context.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ModulePageView;

final class ModulePageDeliver implements Runnable {
	
	private ModulePageLoader loader;
	private ActionResponse info;
				
	ModulePageDeliver(ModulePageLoader loader, ActionResponse info) {
		this.loader = loader;
		this.info = info;
	}
				  
	public final void run() {
		loader.view.showResponse(ModulePageView.getActivity(loader.view), this.info);
	}
};
