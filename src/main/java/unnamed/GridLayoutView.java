/*
 * Inflates the grid layout into this container and keeps a public reference to its MyGridView, so
 * callers can reach the grid directly.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ModulePageLayout;
import cn.ralrotra.client2303201.component.MyGridView;

public final class GridLayoutView extends LinearLayout
{
	public MyGridView gridView;

	public GridLayoutView(ModulePageLayout layout, Context context)
	{
		super(context);
		inflate(context, R.layout.grid_layout, this);

		// The cast relies on grid_view in that layout being a MyGridView.
		this.gridView = ((MyGridView)findViewById(R.id.grid_view));
	}
}
