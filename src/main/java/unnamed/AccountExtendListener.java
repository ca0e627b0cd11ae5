/*
 * Dialog button handler that opens ManageAccountActivity with the boolean extra isExtends set to
 * true, starting it from the context held by the owning prompt's outer object.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2303201.ManageAccountActivity;

final class AccountExtendListener implements DialogInterface.OnClickListener {
	
	private AccountExtendPrompt owner;
	
	AccountExtendListener(AccountExtendPrompt owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.owner.outer.context, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.outer.context.startActivity(intent);
	}
	
}
