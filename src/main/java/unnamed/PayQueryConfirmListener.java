package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.ralrotra.client2303201.R;

/**
 * Install in the pay-query dialog: asks the payment plugin to install itself; when it cannot, the
 * payment has failed.
 */
final class PayQueryConfirmListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayQueryConfirmListener(PayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!PaymentQuery.installPlugin(this.task.activity)) {
			Toast.makeText(this.task.activity, R.string.handpayerror, Toast.LENGTH_SHORT).show();
		}
	}
}
