/*
 * Stand-in for the Alipay payment plug-in's pay call, written from PayTask and PayResultHandler.
 * Alipay is a billing service and is not rebuilt: this stand-in never pays. It answers every
 * order unpaid; only a test may set testPayer to play Alipay and answer for an order itself.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.util.function.Function;

public final class OrderSubmitter {
	private static final String UNPAID = "resultStatus={1};memo={Not paid: no Alipay plug-in here};result={}";
	/** Set only by tests: given the order number, the result text Alipay would send. */
	public static Function<String, String> testPayer;

	/**
	 * Takes the order; the result text comes later to callback as a message with the given what.
	 */
	public boolean submit(String orderInfo, Object callback, int what, Activity activity) {
		String result = testPayer != null ? testPayer.apply(orderInfo) : UNPAID;
		((Handler) callback).obtainMessage(what, result).sendToTarget();
		return true;
	}
}
