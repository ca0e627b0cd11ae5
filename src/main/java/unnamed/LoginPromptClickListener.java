/*
 * Click handler for UserInfoView's login label. It picks a dialog from the login string captured
 * at construction: a non-empty string offers a logout confirmation, and an empty one offers login,
 * register and a third button. Each of these buttons is routed to a listener that reaches the
 * activity through parentView.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.UserInfoActivity;

final class LoginPromptClickListener
  implements View.OnClickListener
{
  private String loginStr;
  final UserInfoView parentView;

  LoginPromptClickListener(UserInfoView userInfoView, UserInfoActivity activity, String currentLoginStr)
  {
    parentView = userInfoView;
    loginStr = currentLoginStr;
  }

  public final void onClick(View v)
  {
    // loginStr is fixed when the listener is built. A login or logout that happens later does not
    // change which dialog appears until the view is rebuilt.
    if (!loginStr.equals(""))
    {
      new AlertDialog.Builder(parentView.activity).setIcon(R.drawable.icon_alert).setTitle(R.string.title_reminder).setMessage(R.string.msg_confirm_logout).setPositiveButton(R.string.btn_logout, new LogoutConfirmClickListener(this)).setNegativeButton(R.string.btn_cancel, new LogoutCancelClickListener(this)).show();
    }
    else
    {
      new AlertDialog.Builder(parentView.activity).setIcon(R.drawable.icon_alert).setTitle(R.string.title_reminder).setMessage(parentView.activity.getString(R.string.msg_not_login)).setPositiveButton(R.string.btn_login, new LoginClickListener2(this)).setNeutralButton(R.string.btn_register, new RegisterClickListener(this)).setNegativeButton(R.string.reg_account_notice, new LoginDismissClickListener(this)).show();
    }
  }
}
