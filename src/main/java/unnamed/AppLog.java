package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Logging, and the app's own analytics sessions kept in the "sessions" preferences.
 */
public final class AppLog {
	private static final String TAG = "client2303201";

	public static void log(String message) {
		Log.i(TAG, String.valueOf(message));
	}

	public static void log(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void trace(String message) {
		Log.v(TAG, String.valueOf(message));
	}

	/**
	 * Marks the start of a session of the given screen.
	 */
	public static void startSession(Context context) {
		context.getSharedPreferences("sessions", Context.MODE_PRIVATE).edit().putLong("start", System.currentTimeMillis())
				.putString("screen", context.getClass().getSimpleName()).commit();
	}

	/**
	 * Ends the open session: counts it and adds its length to the total time.
	 */
	public static void stopSession(Context context) {
		SharedPreferences sessions = context.getSharedPreferences("sessions", Context.MODE_PRIVATE);
		long start = sessions.getLong("start", 0);
		if (start == 0) {
			return;
		}
		sessions.edit().putLong("start", 0).putInt("count", sessions.getInt("count", 0) + 1)
				.putLong("time", sessions.getLong("time", 0) + System.currentTimeMillis() - start).commit();
	}
}
