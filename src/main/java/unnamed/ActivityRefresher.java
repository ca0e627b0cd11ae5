/*
 * Wraps a BaseActivity so that code holding only this object can ask that activity to refresh
 * itself.
 */
package unnamed;

import cn.ralrotra.client2303201.BaseActivity;

public class ActivityRefresher {
    public final BaseActivity activity;

    public ActivityRefresher(BaseActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        activity.refresh();
    }
}
