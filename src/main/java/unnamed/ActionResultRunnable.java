/*
 * Shows the result of a finished action on the host task's activity. When the result carries at
 * least one action, the first one is handed to AlertDialogActivity for a result; otherwise a
 * reminder dialog shows the return code with an OK button. run reads host.activity and
 * data.result, so both must be set before it is posted.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.AlertDialogActivity;

import java.io.Serializable;

final class ActionResultRunnable
  implements Runnable
{
  final ProgressActionTask host;
  final ActionResult data;

  ActionResultRunnable(ProgressActionTask task, ActionResult result)
  {
    host = task;
    data = result;
  }

  public final void run()
  {
    // A null or empty actions list falls through to the plain dialog. Only element 0 of the list
    // is forwarded; any later actions are not sent.
    if ((data.result.actions != null) && (data.result.actions.size() > 0))
    {
      Intent intent = new Intent(host.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", data.result.returnCode);
      intent.putExtra("Status", data.result.status);
      intent.putExtra("UIControl", data.result.actions.get(0).uiControl);
      intent.putExtra("ActionItem", (Serializable)data.result.actions.get(0));
      host.activity.startActivityForResult(intent, 60234);
    }
    else
    {
      new AlertDialog.Builder(host.activity).setIcon(R.drawable.icon_alert).setTitle(R.string.title_reminder).setMessage(data.result.returnCode).setNegativeButton(R.string.btn_ok, new DialogResultListener(this)).show();
    }
  }
}
