/*
 * Stand-in for the NdAnalytics SDK, which no registry serves: it keeps the open session's start
 * and the count of ended sessions, and sends nothing anywhere.
 */
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	private static long sessionStart;
	private static int sessions;

	public static void onStartSession(Context context) {
		sessionStart = System.currentTimeMillis();
	}

	public static void onStopSession(Context context) {
		if (sessionStart != 0) {
			sessions++;
			sessionStart = 0;
		}
	}
}
