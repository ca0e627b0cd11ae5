/*
 * Runs off the UI thread. It sends the password and new name as URL-encoded query parameters to
 * the username edit endpoint and posts the status message to the activity's handler. On success
 * the response data replaces the login string, both in AppConfig and in the "login" preferences,
 * the new name is saved and the activity finishes. An exception is posted as a
 * ChangeUsernameError.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2303201.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable
  implements Runnable
{
  final ChangeUsernameClickListener listener;

  ChangeUsernameRunnable(ChangeUsernameClickListener changeUsernameClickListener)
  {
    this.listener = changeUsernameClickListener;
  }

  public final void run()
  {
    try
    {
      String password = this.listener.passwordText.getText().toString();
      String newName = this.listener.newNameText.getText().toString();
      ChangeUsernameActivity changeUsernameActivity = this.listener.layout.activity;
      // The common parameters are appended straight after the NewUserName value.
      String url = AppConfig.getServerUrl(changeUsernameActivity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newName) + AppConfig.getCommonParams(changeUsernameActivity);
      ApiResult apiResult = new ApiResult(HttpHelper.request(changeUsernameActivity, url, 0, false, true));
      String msg = apiResult.status.message;
      ChangeUsernameActivity.getHandler(this.listener.layout.activity).post(new ChangeUsernameMessage(this, msg));
      if (apiResult.status.success)
      {
        // The login string comes back in the response data, so it is updated in memory and in
        // preferences before the screen closes.
        AppConfig.loginStr = apiResult.data;
        SharedPreferences.Editor edit = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("loginstr", apiResult.data);
        edit.putString("username", newName);
        edit.commit();

        this.listener.layout.activity.finish();
      }
    }
    catch (Exception e)
    {
      ChangeUsernameActivity.getHandler(this.listener.layout.activity).post(new ChangeUsernameError(this, e));
    }
  }
}
