package unnamed;

import android.content.Context;

import cn.ralrotra.client2303201.R;

import java.net.URLEncoder;

/**
 * Where the content server is and what every request carries.
 */
public final class AppConfig {
	// The server's page extension, as in /passport/UserLogin.aspx.
	public static String pageExtension = "aspx";
	// The login string of the signed-in user; read from the "login" preferences until set.
	public static String loginStr;

	/**
	 * The server root with no trailing slash: the given server when not empty, else server_url.
	 */
	public static String getServerUrl(Context context, String server) {
		if (server != null && !server.equals("")) {
			return server;
		}
		return context.getString(R.string.server_url);
	}

	/**
	 * The parameters every request ends with, starting with "&": the login string and the app's
	 * version.
	 */
	public static String getCommonParams(Context context) {
		if (loginStr == null) {
			loginStr = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		}
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return "&LoginStr=" + URLEncoder.encode(loginStr) + "&Version=" + URLEncoder.encode(version);
	}
}
