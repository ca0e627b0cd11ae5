/*
 * Inflates the change-password form and finds the old and new password fields. It hands both
 * fields to the confirm control's click listener and sets the header title. The activity field is
 * what ChangePasswordRunnable later uses to build the request, reach the activity's handler and
 * finish the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.ChangePasswordActivity;
import cn.ralrotra.client2303201.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_password_layout, this);
    EditText oldPwdText = (EditText)findViewById(R.id.change_pwd_old);
    EditText newPwdText = (EditText)findViewById(R.id.change_pwd_new);
    ((TextView)findViewById(R.id.changePwdConfirm)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPwdText, newPwdText));
    activity.setHeaderTitle(getResources().getString(R.string.title_change_password), null);
  }
}
