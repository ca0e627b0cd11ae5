/*
 * Carries an action response to the UI. When run, it passes that response and the detail view's
 * host activity to the view's handleStatus.
 */
package unnamed;

import cn.ralrotra.client2303201.view.PersonDetailPageView;

final class ApplyDetailRunnable implements Runnable {
    private PersonDetailLoader owner;
    private ActionResponse detail;

    ApplyDetailRunnable(PersonDetailLoader personDetailLoader,
            ActionResponse response) {
        owner = personDetailLoader;
        detail = response;
    }

    @Override
    public final void run() {
        owner.view.handleStatus(PersonDetailPageView.getHostActivity(owner.view), this.detail);
    }
}
