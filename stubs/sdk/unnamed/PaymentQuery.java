/*
 * Stand-in for the UnionPay-like payment plugin (its startPay(context, spId, sysProvider, orderNo,
 * mode) call and its plugin install). A billing service that is not rebuilt: the plugin is never
 * there, so nothing is paid and nothing installs.
 */
package unnamed;

import android.app.Activity;

public final class PaymentQuery {
	private static final int PLUGIN_MISSING = -1;

	/** 0 when the plugin took the order; here always PLUGIN_MISSING. */
	public static int query(Activity activity, String spId, String sysProvider, String orderNo, String mode) {
		return PLUGIN_MISSING;
	}

	/** Whether the plugin could be installed; here never. */
	public static boolean installPlugin(Activity activity) {
		return false;
	}
}
