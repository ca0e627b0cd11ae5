/*
 * Builds the user-info screen. It sets the header title, shows the user name and password stored
 * in the login preferences, and wires the login label to LoginPromptClickListener with the login
 * string read here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{
  final UserInfoActivity activity;
  public UserInfoView(UserInfoActivity userInfoActivity, Context context)
  {
    super(context);
    activity = userInfoActivity;
    inflate(context, R.layout.userinfo_layout, this);

    userInfoActivity.setHeaderTitle(getResources().getString(R.string.user_info), null);

    SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    String username = sp.getString("username", "");
    String password = sp.getString("password", "");

    TextView tUsername = (TextView)findViewById(R.id.userinfo_label_username);
    tUsername.setText(activity.getString(R.string.login_label_username) + "："+username);

    TextView tPassword = (TextView)findViewById(R.id.userinfo_label_password);

    // An empty stored password shows the label_no string instead of a blank value.
    password = "".equals(password) ? activity.getString(R.string.label_no) : password;

    tPassword.setText(activity.getString(R.string.login_label_password) + "："+password);

    TextView loginStrView = (TextView)findViewById(R.id.userinfo_btn_loginstr);

    String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    // Only the logged-out case sets the label text here. A non-empty login string leaves the text
    // that the layout defines.
    if (loginStr.equals("")) {
      loginStrView.setText(getResources().getString(R.string.loginstr_login));
    }
    
    // The listener gets the login string as it is at this moment, so its dialog choice is fixed
    // until the view is built again.
    loginStrView.setOnClickListener(new LoginPromptClickListener(this, activity, loginStr));
  }
}
