package unnamed;

import android.view.View;

/**
 * Option 3: checks for a newer version on a background thread.
 */
final class ItemClickListener3 implements View.OnClickListener {
	final OptionListAdapter adapter;

	ItemClickListener3(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
