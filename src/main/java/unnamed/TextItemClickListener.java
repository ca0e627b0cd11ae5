/*
 * Handles a tap on a text row by storing its ActionItem as the grid view's selected item and
 * refreshing the view so the rows redraw.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListGridView;

final class TextItemClickListener  implements View.OnClickListener {
	private TextListAdapter adapter;
	private ActionItem item;
	TextItemClickListener(TextListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View view) {
		CListGridView.setSelectedItem(adapter.owner, item);
		CListGridView.refreshView(adapter.owner);
	}
}
