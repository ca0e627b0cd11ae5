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
    inflate(context, 2130903057, this);
    EditText oldPwdText = (EditText)findViewById(2131296321);
    EditText newPwdText = (EditText)findViewById(2131296322);
    ((TextView)findViewById(R.id.changePwdConfirm)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPwdText, newPwdText));
    activity.setHeaderTitle(getResources().getString(2131165330), null);
  }
}
