/*
 * Coupon click handler that ShakeViewUpdater installs for result kind 12. It launches the first
 * action of getResult(...) as read at click time, and an empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CShakeView;

final class ShakeCouponClickListener implements View.OnClickListener {
	private ShakeViewUpdater updater;

	ShakeCouponClickListener(ShakeViewUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startAction(CShakeView.getActivity(this.updater.shakeView), CShakeView.getResult(this.updater.shakeView).actions.get(0), null);
	}
}
