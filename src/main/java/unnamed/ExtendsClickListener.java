/*
 * Opens OptionListActivity in extended mode when the adapter's trailing entry is tapped, and
 * passes along whether the main config hides the account.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.OptionListActivity;
import cn.ralrotra.client2303201.main;

final class ExtendsClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	
	ExtendsClickListener(ItemListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		/*** Open the extended option list ****/
        Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getConfig(this.adapter.activity).hideAccount);
        this.adapter.activity.startActivity(intent);
	}

}
