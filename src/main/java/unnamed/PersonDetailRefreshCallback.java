/*
 * ActionCallback that, on onAction, passes the detail last stored in the PersonDetailPageView to
 * its host activity's showDetail.
 */
package unnamed;

import cn.ralrotra.client2303201.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ActionCallback {
    
	private PersonDetailPageView view;

	public PersonDetailRefreshCallback(PersonDetailPageView parent) {
		this.view = parent;
	}

	public final void onAction() {
		PersonDetailPageView.getHostActivity(view).showDetail(PersonDetailPageView.getDetail(view));
	}
}
