/*
 * ReloadCallback that, on onReload, asks PersonDetailPageView to refresh its detail with the
 * view's host activity.
 */
package unnamed;

import cn.ralrotra.client2303201.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements ReloadCallback {
    
	private PersonDetailPageView view;

	public PersonDetailLoadCallback(PersonDetailPageView parent) {
		this.view = parent;
	}

	public void onReload() {
		PersonDetailPageView.refreshDetail(this.view, PersonDetailPageView.getHostActivity(this.view));		
	}
};
