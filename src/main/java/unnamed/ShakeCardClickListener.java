package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CShakeView;

final class ShakeCardClickListener implements View.OnClickListener {
	private ShakeViewUpdater updater;

	ShakeCardClickListener(ShakeViewUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View view) {
		// Reads the first action at click time, so it follows the current getResult(...). An empty action
		// list throws IndexOutOfBoundsException.
		ActionLauncher.startAction(CShakeView.getActivity(this.updater.shakeView), CShakeView.getResult(this.updater.shakeView).actions.get(0), null);
	}
}
