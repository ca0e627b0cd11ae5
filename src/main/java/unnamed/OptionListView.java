package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.OptionListActivity;

public final class OptionListView extends RelativeLayout {

	/**
	 * Sets activity.listView before calling loadOptions, so the list is in place when the options
	 * load.
	 */
	public OptionListView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, 2130903118, this);
		activity.listView = ((ListView) findViewById(2131296527));
		activity.listView.setDividerHeight(1);
		OptionListActivity.loadOptions(activity);
	}
}
