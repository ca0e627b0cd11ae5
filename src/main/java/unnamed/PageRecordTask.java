package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Tells the server, on a thread of its own, which page was shown: GET
 * /content/PageRecord.aspx?Url=... The same address is recorded at most once per cacheTime
 * seconds (0: every time); the answer is ignored.
 */
public final class PageRecordTask implements Runnable {
	private Context context;
	private String url;
	private int cacheTime;

	public PageRecordTask(Context context, String url, int cacheTime) {
		this.context = context;
		this.url = url;
		this.cacheTime = cacheTime;
	}

	public void start(Object[] params) {
		new Thread(this).start();
	}

	public void run() {
		try {
			HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/content/PageRecord." + AppConfig.pageExtension + "?Url="
					+ URLEncoder.encode(url) + AppConfig.getCommonParams(context), cacheTime, cacheTime > 0, false);
		} catch (Exception e) {
			AppLog.log("PageRecord", String.valueOf(e));
		}
	}
}
