/*
 * Performs registration in the background. It builds the UserReg request URL from the server
 * address, the encoded credentials and the common parameters, then sends it. On success it stores
 * the returned login string and the username in the login preferences, sets RESULT_OK and finishes
 * the activity. A failed status returns silently, and any exception is only printed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2303201.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {
	private RegSubmitListener parent;
	private String username;
	private String password;
	private String phone;
	private String email;

	RegTask(RegSubmitListener parent, String username, String password,
			String phone, String email) {
		this.parent = parent;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void run() {
		try {
			RegActivity activity = this.parent.theView.activity;
			String userName = this.username;
			String passWord = this.password;
			String phone = this.phone;
			String email = this.email;
		    StringBuilder url = new StringBuilder(
				    AppConfig.getServerUrl(activity, "")).append("/passport/UserReg.").append(AppConfig.pageExtension).append("?");
		
		    // Example: username "a b" and password "x&y" become UserName=a+b&PassWord=x%26y.
		    url.append("UserName=").append(URLEncoder.encode(userName));
		    url.append("&PassWord=").append(URLEncoder.encode(passWord));
	
		    url.append(AppConfig.getCommonParams(activity));
	
		    // Optional fields are appended after the common parameters, and only when non-empty.
		    if ((phone != null) && (!phone.equals("")))
			    url.append("&UserPhone=").append(URLEncoder.encode(phone));
		
		    if ((email != null) && (!email.equals("")))
			    url.append("&UserEmail=").append(URLEncoder.encode(email));
		
		    String resultStr = HttpHelper.request(activity, url.toString(),
				    0, false, true);
		    ApiResult result = new ApiResult(resultStr);
		    if (!result.status.success)
			    return;

		    // The login string is kept both in memory on AppConfig and in the login preferences
		    // file.
		    AppConfig.loginStr = result.data;
		    SharedPreferences.Editor editor = this.parent.theView.activity
				.getSharedPreferences("login",
						Context.MODE_PRIVATE).edit();
		    editor.putString("loginstr", result.data);
		    editor.putString("username", this.username);
		    // The stored password is blank; only the username is remembered.
		    editor.putString("password", "");
		    editor.commit();
		    this.parent.theView.activity.setResult(Activity.RESULT_OK);
		    this.parent.theView.activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
