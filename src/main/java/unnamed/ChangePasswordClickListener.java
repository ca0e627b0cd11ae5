/*
 * Keeps the layout and the two password fields. Each click starts a new thread running
 * ChangePasswordRunnable, which reads the fields and the activity through this object. The
 * activity parameter is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2303201.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final ChangePasswordLayout layout;
  final EditText oldPasswordText;
  final EditText newPasswordText;

  ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldPasswordText, EditText newPasswordText)
  {
    this.layout = layout;
    this.oldPasswordText = oldPasswordText;
    this.newPasswordText = newPasswordText;
  }

  public final void onClick(View v)
  {
    new Thread(new ChangePasswordRunnable(this)).start();
  }
}
