/*
 * Inflates the shared option list layout and stores its ListView on the activity, then lets
 * OptionListActivity.loadOptions fill it. listView must be assigned before that call.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.OptionListActivity;
import cn.ralrotra.client2303201.R;

public final class OptionListView extends RelativeLayout {

	public OptionListView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.option_list_layout, this);
		activity.listView = ((ListView) findViewById(R.id.option_list_view));
		activity.listView.setDividerHeight(1);
		OptionListActivity.loadOptions(activity);
	}
}
