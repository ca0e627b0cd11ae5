/*
 * Registers the device with the server in the background and, on success, stores the returned
 * login string, username and password in the login preferences, then logs in. Any failure in the
 * request or parsing leaves the task unregistered, and onPostExecute then does nothing beyond the
 * superclass call.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.main;

public final class RegisterTask extends AsyncTask {
    private Context context;
    private String title;
    private RegisterResponse response;
    private boolean registered = false;
	
	public RegisterTask(Context context) {
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			Context context = this.context;
			// With base B, extension E, device name D and common params P, the URL is
			// B/passport/UserRegAuto.E?DevName=DP.
			String url = String.format("%s/%s%s?%sDevName=%s%s", AppConfig.getServerUrl(context, ""), "passport/UserRegAuto", "." + AppConfig.pageExtension, "", context.getString(R.string.dev_name), AppConfig.getCommonParams(context));
			this.response = new RegisterResponse(HttpHelper.request(context, url, 0, false, true));
			this.registered = this.response.result.success;
			this.title = this.response.result.message;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return Boolean.valueOf(this.registered);
	}
    

	@Override
	protected final void onPostExecute(Object result) {
		if (this.registered) {
            AppConfig.loginStr = this.response.loginString;
            String Password = this.response.password;
			// The credentials dialog is skipped when the hide-dialog flag resource holds any text.
			if (this.context.getString(R.string.flag_hide_reg_dialog).equals("")) {
            new AlertDialog.Builder(this.context).setIcon(R.drawable.icon).setTitle(this.title).setMessage(String.format("%s：\n\n%s：%s%s：%s\n\n%s", this.context.getString(R.string.reg_account_notice), this.context.getString(R.string.label_username), this.response.userName, this.context.getString(R.string.label_password), Password, this.context.getString(R.string.reg_account_footer))).show();
			}
			SharedPreferences.Editor editor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", this.response.loginString);
            editor.putString("username", this.response.userName);
            editor.putString("password", Password);
            // commit writes the preferences synchronously, on the UI thread, before the logged-in
            // flag is set and main.login runs.
            editor.commit();
            main.loggedIn = true;
            AppLog.log("reg success");
            main.login(this.context);
        }
		super.onPostExecute(result);
	}
}
