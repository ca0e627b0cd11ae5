package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.ManageAccountActivity;

/**
 * Account menu with four rows. Each row's position selects a screen in
 * ManageAccountItemClickListener.
 */
public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;
	
	
	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903118, this);
		activity.listView = ((ListView) findViewById(2131296527));
		activity.listView.setDividerHeight(1);
		// Order matters: indexes 0 to 3 open change username, change password, login and user
		// info. Reordering here must also change that switch.
		String[] arrayString = new String[4];
		arrayString[0] = activity.getString(2131165329);
		arrayString[1] = activity.getString(2131165243);
		arrayString[2] = activity.getString(2131165331);
		arrayString[3] = activity.getString(2131165332);
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, arrayString);
		activity.listView.setAdapter(arrayAdapter);
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setHeaderTitle(getResources().getString(2131165269), null);
	}
	

}
