package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * GET and POST requests to the content server, with an in-memory cache of GET bodies by URL.
 */
public final class HttpHelper {
	private static HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	/**
	 * Returns the body of a GET. With useCache, a body fetched less than cacheTime seconds ago is
	 * answered from the cache. The last flag is kept for the callers; every request is sent the
	 * same way.
	 */
	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean flag) throws Exception {
		synchronized (cache) {
			Object[] entry = cache.get(url);
			if (useCache && entry != null && System.currentTimeMillis() - (Long) entry[0] < cacheTime * 1000L) {
				return (String) entry[1];
			}
		}
		String body = new String(read(url, null), "UTF-8");
		if (useCache) {
			synchronized (cache) {
				cache.put(url, new Object[] { Long.valueOf(System.currentTimeMillis()), body });
			}
		}
		return body;
	}

	/**
	 * Returns the body of a POST of form fields, which stay out of the URL and so out of server and
	 * proxy logs.
	 */
	public static String post(Context context, String url, String form) throws Exception {
		return new String(read(url, form), "UTF-8");
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception {
		byte[] data = read(url, null);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Reads an http URL, or a file URL such as a photo just taken; a form, when given, is posted.
	 */
	private static byte[] read(String url, String form) throws Exception {
		URLConnection connection = new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() != 200) {
				throw new Exception("HTTP " + ((HttpURLConnection) connection).getResponseCode() + ": " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			if (connection instanceof HttpURLConnection) {
				((HttpURLConnection) connection).disconnect();
			}
		}
	}
}
