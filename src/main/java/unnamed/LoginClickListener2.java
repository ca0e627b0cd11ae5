package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.LoginActivity;

/**
 * Opens login with isExtends set, then finishes the user info screen so that Back does not return
 * to it.
 */
final class LoginClickListener2
  implements DialogInterface.OnClickListener
{
  private LoginPromptClickListener parentListener;
  LoginClickListener2(LoginPromptClickListener paramLoginPromptClickListener)
  {
    parentListener = paramLoginPromptClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(parentListener.parentView.activity, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    parentListener.parentView.activity.startActivity(localIntent);
    parentListener.parentView.activity.finish();
  }

}
