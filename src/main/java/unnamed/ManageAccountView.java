/*
 * Builds the account-management screen. It inflates the shared option list layout, stores its
 * ListView on the activity, fills it with four fixed labels and sets the header title. Row taps go
 * to ManageAccountItemClickListener, which keeps this view so it can reach the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.ManageAccountActivity;
import cn.ralrotra.client2303201.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;
	
	
	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option_list_layout, this);
		// Assigns the activity's listView field, so the activity can reach the list after this
		// constructor returns.
		activity.listView = ((ListView) findViewById(R.id.option_list_view));
		activity.listView.setDividerHeight(1);
		// The index order here fixes which screen each row opens in
		// ManageAccountItemClickListener.
		String[] arrayString = new String[4];
		arrayString[0] = activity.getString(R.string.title_change_username);
		arrayString[1] = activity.getString(R.string.label_password);
		arrayString[2] = activity.getString(R.string.menu_account_login);
		arrayString[3] = activity.getString(R.string.menu_account_info);
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, arrayString);
		activity.listView.setAdapter(arrayAdapter);
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setHeaderTitle(getResources().getString(R.string.title_manage_account), null);
	}
	

}
