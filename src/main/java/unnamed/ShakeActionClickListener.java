package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CShakeView;

final class ShakeActionClickListener implements View.OnClickListener {
	private ShakeViewUpdater updater;

	ShakeActionClickListener(ShakeViewUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View view) {
		// Uses the first action of the current getResult(...). If that list is empty, get(0) throws
		// IndexOutOfBoundsException.
		ActionLauncher.startAction(CShakeView.getActivity(this.updater.shakeView), CShakeView.getResult(this.updater.shakeView).actions.get(0), null);
	}
}
