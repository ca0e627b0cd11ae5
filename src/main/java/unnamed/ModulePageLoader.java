/*
 * Loads the module page for a ModulePageView on a background thread and stores it in the view. The
 * view's loading flag keeps a second run from loading while one is in progress. On success
 * showPage takes over and the progress dialog is closed; a failed status is shown through
 * ModulePageDeliver on the view's handler. An exception clears the flag, closes the dialog and
 * posts ModulePageErrorRunnable, which offers a retry.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
    
	final ModulePageView view;

	public ModulePageLoader(ModulePageView parent) {
		this.view = parent;
	}

	public final void run() {
		try {		
			// A run that finds loading already set returns without touching the view.
			if (!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);
				
				ModulePageView.setPageInfo(view, AppUtils.loadModulePage(ModulePageView.getActivity(view), ModulePageView.getActionItem(view), ModulePageView.getActionParam(view)));
				if (!ModulePageView.getPageInfo(view).status.success) {
					
					ActionResponse response = ModulePageView.getPageInfo(view).status; 
					
					ModulePageView.getHandler(view).post(new ModulePageDeliver(this, response));
				}
				else {
					ModulePageView.showPage(view);
					ModulePageView.getProgressDialog(view).dismiss();
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
			ModulePageView.setLoading(view, false);
			ModulePageView.getProgressDialog(view).dismiss();
			ModulePageView.getHandler(view).post(new ModulePageErrorRunnable(this, e));
		}
	}
}
