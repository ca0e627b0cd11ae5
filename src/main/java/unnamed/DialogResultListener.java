/*
 * Click handler for a dialog that reports an action's outcome. On success it reads the host
 * action's resultType: type 1 finishes the host activity, type 6 finishes it with result code 2,
 * and types 7 and 8 bring the main activity forward, with type 8 also passing RELOAD. On failure,
 * or for any other result type, the click does nothing here.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.main;

final class DialogResultListener
  implements android.content.DialogInterface.OnClickListener
{

  private ActionResultRunnable parent;

  DialogResultListener(ActionResultRunnable resultRunnable)
  {
    parent = resultRunnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if(parent.data.result.success)
    {
      switch(parent.host.action.resultType)
      {
      default:
        return;

      case 1:
        parent.host.activity.finish();
        return;

      case 6:
        parent.host.activity.setResult(2);
        parent.host.activity.finish();
        return;

      case 7:
        Intent frontIntent = new Intent(parent.host.activity, main.class);
        // With CLEAR_TOP and SINGLE_TOP, the existing main instance
        // comes to the front.
        frontIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        frontIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        parent.host.activity.startActivity(frontIntent);
        return;

      case 8:
        Intent intent = new Intent(parent.host.activity, main.class);
        // Unlike type 7, SINGLE_TOP is not added here; only CLEAR_TOP is set before RELOAD is
        // attached.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("RELOAD", true);
        parent.host.activity.startActivity(intent);
        return;
      }
    } else
    {
      return;
    }
  }
}
