/*
 * Runs a login request on a worker thread: it builds the UserLogin URL and parses the reply as
 * ApiResult. On success it stores the login string and finishes LoginActivity with RESULT_OK. A
 * failed result is posted to the activity's handler as LoginFailureHandler, and an exception as
 * LoginErrorHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2303201.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {

    final LoginClickListener outer;
    private String username;
    private String password;

    LoginTask(LoginClickListener outer, String username, String password) {
        this.outer = outer;
        this.username = username;
        this.password = password;
    }

    public final void run() {
        try {
            LoginActivity activity = outer.outer.activity;
            // Username and password are URL-encoded into the query, e.g. "a b" becomes "a+b", and
            // the common parameters follow. The one-argument encode uses the platform default
            // charset.
            String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin."
                    + AppConfig.pageExtension + "?u=" + URLEncoder.encode(username) +
                    "&p=" + URLEncoder.encode(password)
                    + AppConfig.getCommonParams(activity);
            ApiResult result = new ApiResult(HttpHelper.request(activity, url, 0, false, true));
            if (result.status.success) {
                // The returned data is kept both in the static AppConfig.loginStr and in the
                // "login" preferences, along with the username and an empty password.
                AppConfig.loginStr = result.data;
                SharedPreferences.Editor editor = outer.outer.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", result.data);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                outer.outer.activity.setResult(Activity.RESULT_OK);
                outer.outer.activity.finish();
            } else {
                // Posting through the activity's handler runs the failure display on that
                // handler's thread instead of this worker thread.
                LoginActivity.getHandler(outer.outer.activity).post(new LoginFailureHandler(this, result));
            }
        } catch (Exception e) {
            // Any exception, including network or parsing errors, is reported this way instead of
            // ending the thread silently.
            LoginActivity.getHandler(outer.outer.activity).post(new LoginErrorHandler(this, e));
        }
    }
}
