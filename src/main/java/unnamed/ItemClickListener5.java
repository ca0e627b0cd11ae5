package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.main;

/**
 * Option 5, home: returns to the home screen, closing the screens above it.
 */
final class ItemClickListener5 implements View.OnClickListener {
	private OptionListAdapter adapter;

	ItemClickListener5(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
