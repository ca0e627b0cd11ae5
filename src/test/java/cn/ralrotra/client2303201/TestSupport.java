package cn.ralrotra.client2303201;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Starts the stub content server once, and runs the main looper while the app's worker threads
 * answer.
 */
public final class TestSupport {

	public static void startServer() {
		stub.ContentServer.start();
	}

	/**
	 * Runs the main looper, 50 ms of clock at a time, until the condition holds; false after 15 s.
	 */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Boolean done = Boolean.FALSE;
			try {
				done = condition.call();
			} catch (NullPointerException | IndexOutOfBoundsException e) {
			}
			if (Boolean.TRUE.equals(done)) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}
}
