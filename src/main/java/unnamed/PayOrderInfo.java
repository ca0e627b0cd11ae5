/*
 * Pairs a message string with an integer code; the activity argument is accepted but not stored.
 */
package unnamed;

import cn.ralrotra.client2303201.PaylistActivity;

public final class PayOrderInfo {
	String message;
	int code;
	public PayOrderInfo(PaylistActivity activity, String message, int code)
	{
		this.message = message;
		this.code = code;
	}
}
