package cn.ralrotra.client2303201;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options ('more') menu. Each row's value picks its action: 1 account, 2 local settings,
 * 3 update check, 4 about, 5 home, 6 exit. The account row is left out when the home
 * configuration hides the account (extra HideAccount).
 */
public class OptionListActivity extends BaseActivity {
	public Handler handler = new Handler();
	public View headerView;
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.headerView = findViewById(R.id.base_header);
		setHeaderTitle(getString(R.string.menu_more), null);
		this.container.addView(new OptionListView(this, this));
	}

	public static void loadOptions(OptionListActivity activity) {
		int[] names = { R.string.option_account, R.string.option_local_settings, R.string.option_update,
				R.string.option_about, R.string.option_home, R.string.option_exit };
		boolean hideAccount = activity.getIntent().getBooleanExtra("HideAccount", false);
		ArrayList items = new ArrayList();
		for (int i = hideAccount ? 1 : 0; i < names.length; i++) {
			items.add(new OptionItem(activity, activity.getString(names[i]), i + 1));
		}
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
