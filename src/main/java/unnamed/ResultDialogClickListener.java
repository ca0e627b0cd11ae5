/*
 * Click handler for the AlertDialogActivity's dialog. When the activity holds a result, types 1, 2
 * and 6 set that same number as the activity result and finish it. Types 7 and 8 bring main to the
 * front without calling finish, with type 8 adding RELOAD, and other types only finish. With no
 * result, a stored action, if any, is launched through ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.component.AlertDialogActivity;
import cn.ralrotra.client2303201.main;

public final class ResultDialogClickListener
        implements android.content.DialogInterface.OnClickListener
{

    private AlertDialogActivity activity;

    public ResultDialogClickListener(AlertDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichDialog)
    {
        if (AlertDialogActivity.hasResult(activity)) {
            switch (AlertDialogActivity.getResultType(activity)) {
                case 1:
                    activity.setResult(1);
                    break;

                case 2:
                    activity.setResult(2);
                    break;

                case 6:
                    activity.setResult(6);
                    break;

                case 7: {
                    Intent intent = new Intent(activity, main.class);
                    // CLEAR_TOP replaces any flags. SINGLE_TOP is added, so the existing main
                    // is reused.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    // Returning skips the finish below; CLEAR_TOP is what clears the activities
                    // above main.
                    return;
                }

                case 8: {
                    Intent intent = new Intent(activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("RELOAD", true);
                    activity.startActivity(intent);
                    return;
                }

                default:
                    break;
            }
            // Types 1, 2 and 6 reach this after setting their result, and unmatched types reach it
            // with no result set.
            activity.finish();
        } else if (AlertDialogActivity.getAction(activity) != null) {
            // The action is launched with this activity as context and no ItemInfo.
            ActionLauncher.startAction(activity, AlertDialogActivity.getAction(activity), null);
        }
    }
}
