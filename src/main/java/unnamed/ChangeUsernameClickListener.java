/*
 * Keeps the layout, the password field and the new-name field. Each click starts a new thread
 * running ChangeUsernameRunnable, which reads them through this object. The activity parameter is
 * not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2303201.ChangeUsernameActivity;

final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameLayout layout;
  final EditText passwordText;
  final EditText newNameText;

  ChangeUsernameClickListener(ChangeUsernameLayout changeUsernameLayout, ChangeUsernameActivity changeUsernameActivity, EditText passwordText, EditText newNameText)
  {
    this.layout = changeUsernameLayout;
    this.passwordText = passwordText;
    this.newNameText = newNameText;
  }

  public final void onClick(View v)
  {
    new Thread(new ChangeUsernameRunnable(this)).start();
  }
}
