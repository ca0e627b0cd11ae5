/*
 * Login button of the not-logged-in prompt. It starts LoginActivity with isExtends set to true and
 * then finishes the user-info activity, so that screen is not left behind the login screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.LoginActivity;

final class LoginClickListener2
  implements DialogInterface.OnClickListener
{
  private LoginPromptClickListener parentListener;
  LoginClickListener2(LoginPromptClickListener listener)
  {
    parentListener = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(parentListener.parentView.activity, LoginActivity.class);
    intent.putExtra("isExtends", true);
    parentListener.parentView.activity.startActivity(intent);
    parentListener.parentView.activity.finish();
  }

}
