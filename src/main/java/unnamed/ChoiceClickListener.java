/*
 * Handles a pick in a person detail list dialog. Indexes below the action count start that action,
 * the index just past them starts a background load unless noMore is set, and other indexes do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.view.PersonDetailPageView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    private PersonDetailPageView contentView;
    private ActionResponse detail;
    private Context context;
    private CharSequence[] items;

    public ChoiceClickListener(PersonDetailPageView contentShowView,
            ActionResponse detail, Context context, CharSequence[] items) {
        this.contentView = contentShowView;
        this.detail = detail;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // With three actions, ids 0 to 2 start an action and id 3 starts the load thread.
        if (id < detail.actions.size()) {
            ActionLauncher.startActionInContext(context,
                    detail.actions
                            .get(id), null);
        } else if (id == detail.actions.size() && !detail.noMore) {
            new Thread(PersonDetailPageView.getLoadRunnable(
                    contentView)).start();
        } else {
            CharSequence[] choices = items;
        }
    }
}
