/*
 * Runs off the UI thread. It reads both password fields, posts them as a form body to the password
 * edit endpoint, and passes the server's status message to the activity's handler. On success it
 * clears the saved password in the "login" preferences and finishes the activity. Any exception is
 * posted to the handler as a ChangePasswordError instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2303201.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable
  implements Runnable
{
  final ChangePasswordClickListener listener;

  ChangePasswordRunnable(ChangePasswordClickListener clickListener)
  {
    this.listener = clickListener;
  }

  public final void run()
  {
    try
    {
      String oldpsw = this.listener.oldPasswordText.getText().toString();
      String newpsw = this.listener.newPasswordText.getText().toString();

      ChangePasswordActivity changePasswordActivity = this.listener.layout.activity;
      // The URL is the server base, the page path with AppConfig.pageExtension, and then the
      // common parameters after "?". Both passwords go in the body rather than the URL.
      String url = AppConfig.getServerUrl(changePasswordActivity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(changePasswordActivity);

      ResponseParser parser = new ResponseParser(HttpHelper.post(changePasswordActivity, url, "OldPassWord=" + URLEncoder.encode(oldpsw) + "&NewPassWord=" + URLEncoder.encode(newpsw)));
      String msg = parser.status.message;
      // The message is posted whether the change succeeded or failed.
      ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new ChangePasswordMessage(this, msg));

      if (parser.status.success)//修改成功
      {
        SharedPreferences.Editor edit = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        // Stores an empty string rather than removing the key, so a saved login no longer holds
        // the old password.
        edit.putString("password", "");//清除密码
        edit.commit();
        this.listener.layout.activity.finish();
      }
    }
    catch (Exception e)
    {
      ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new ChangePasswordError(this, e));
    }
  }
}
