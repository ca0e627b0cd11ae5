package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.RegActivity;

/**
 * Opens registration with isExtends set, then finishes the user info screen so that Back does not
 * return to it.
 */
final class RegisterClickListener
  implements DialogInterface.OnClickListener
{
  private LoginPromptClickListener parentListener;

  RegisterClickListener(LoginPromptClickListener paramLoginPromptClickListener)
  {
    parentListener = paramLoginPromptClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(parentListener.parentView.activity, RegActivity.class);
    localIntent.putExtra("isExtends", true);
    parentListener.parentView.activity.startActivity(localIntent);
    parentListener.parentView.activity.finish();
  }
}
