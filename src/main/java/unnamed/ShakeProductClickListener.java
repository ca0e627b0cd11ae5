package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CShakeView;

final class ShakeProductClickListener implements View.OnClickListener {
	private ShakeViewUpdater updater;

	ShakeProductClickListener(ShakeViewUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View view) {
		// Starts whatever action is first in getResult(...) at click time. An empty list throws
		// IndexOutOfBoundsException.
		ActionLauncher.startAction(CShakeView.getActivity(this.updater.shakeView), CShakeView.getResult(this.updater.shakeView).actions.get(0), null);
	}
}
