package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Option 1, the account: shows who is logged in and offers the account menu.
 */
final class ItemClickListener1 implements View.OnClickListener {
	final Context context;

	ItemClickListener1(OptionListAdapter adapter) {
		this.context = adapter.activity;
	}

	public final void onClick(View view) {
		new AccountExtendPrompt(this).show();
	}
}
