package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.MyApplication;

/**
 * Option 6, exit: stops the background services and closes every screen.
 */
final class ItemClickListener6 implements View.OnClickListener {

	ItemClickListener6(OptionListAdapter adapter) {
	}

	public final void onClick(View view) {
		MyApplication.instance.exitApp();
	}
}
