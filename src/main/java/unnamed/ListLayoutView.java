/*
 * Inflates the list layout into this container and exposes its MyListView publicly, so the owning
 * page can reach the list directly.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;
import cn.ralrotra.client2303201.component.MyListView;

public final class ListLayoutView extends LinearLayout
{
	public MyListView listView;

	public ListLayoutView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		inflate(context, R.layout.list_layout, this);

		// The cast relies on list_view in that layout being a MyListView.
		this.listView = ((MyListView)findViewById(R.id.list_view));
	}
}
