/*
 * Handles key events on a dialog shown by an AlertDialogActivity: the back key dismisses the
 * dialog and finishes that activity together, so neither is left open without the other.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2303201.component.AlertDialogActivity;

public final class BackKeyListener
        implements android.content.DialogInterface.OnKeyListener
{

    private AlertDialogActivity activity;

    public BackKeyListener(AlertDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyevent)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            dialogInterface.dismiss();
            activity.finish();
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        }
        // Other keys go on to the dialog's buttons and the system.
        return false;
    }
}
