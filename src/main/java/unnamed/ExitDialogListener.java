/*
 * Confirms app exit: a click sets main's result to OK, asks MyApplication.finishAll to close
 * activities, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2303201.MyApplication;
import cn.ralrotra.client2303201.main;

public final class ExitDialogListener
        implements android.content.DialogInterface.OnClickListener
{

    private main mainActivity;

    public ExitDialogListener(main mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        mainActivity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
        // System.exit comes last, so the result and the finishAll call run before the process
        // stops.
        System.exit(0);
    }
}
