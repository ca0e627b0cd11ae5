/*
 * On a click, stores this button's action as the grid image-text view's selected action, then asks
 * that view to handle its selected action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListGridImgTxtView;

final class GridImgTxtActionListener implements View.OnClickListener {
	private GridImgTxtHolder holder;
	private ActionItem item;
	
	GridImgTxtActionListener(GridImgTxtHolder gridImgTxtHolder, ActionItem actionItem) {
		holder = gridImgTxtHolder;
		item = actionItem;
	}
	
	@Override
	public final void onClick(View v) {
		CListGridImgTxtView.setSelectedAction(holder.view, item);
		CListGridImgTxtView.handleSelectedAction(holder.view);
	}
}
