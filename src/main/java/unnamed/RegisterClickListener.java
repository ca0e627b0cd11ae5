/*
 * Register button of the not-logged-in prompt. It starts RegActivity with isExtends set to true
 * and then finishes the user-info activity, the same way the login button opens LoginActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.RegActivity;

final class RegisterClickListener
  implements DialogInterface.OnClickListener
{
  private LoginPromptClickListener parentListener;

  RegisterClickListener(LoginPromptClickListener promptListener)
  {
    parentListener = promptListener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(parentListener.parentView.activity, RegActivity.class);
    intent.putExtra("isExtends", true);
    parentListener.parentView.activity.startActivity(intent);
    parentListener.parentView.activity.finish();
  }
}
