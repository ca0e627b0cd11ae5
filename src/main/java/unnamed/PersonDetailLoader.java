/*
 * Loads the detail for a PersonDetailPageView's action on a background thread, and the view's
 * loading flag keeps overlapping runs from loading. On success it binds the page content, clears
 * the flag and dismisses the progress dialog. A failed status is handed to ApplyDetailRunnable on
 * the view's handler. An exception clears the flag, dismisses the dialog and posts
 * DetailErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client2303201.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
    
	final PersonDetailPageView view;

	public PersonDetailLoader(PersonDetailPageView parent) {
		this.view = parent;
	}

	public final void run() {
		if (!PersonDetailPageView.isLoading(view))
		{
			PersonDetailPageView.setLoading(view, true);
			AppLog.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// zid, actionId and actionParam come from the view's ActionItem; the other
				// arguments are fixed values passed to AppUtils.loadDetail as they stand.
				PersonDetailPageView.setDetail(view, AppUtils.loadDetail(PersonDetailPageView.getHostActivity(view), PersonDetailPageView.getActionItem(view).zid, PersonDetailPageView.getActionItem(view).actionId, "",
												PersonDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(view), true));
				AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getDetail(view).status.success)
				{
					ActionResponse response = PersonDetailPageView.getDetail(view).status; 
					PersonDetailPageView.getHandler(view).post(new ApplyDetailRunnable(this, response));
				}
				else {
					PersonDetailPageView.bindDetail(view, PersonDetailPageView.getHostActivity(view), PersonDetailPageView.getDetail(view).pageData.content);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getHandler(view).post(new DetailErrorDialogRunnable(this, e));
			}			
		}
	}
}
