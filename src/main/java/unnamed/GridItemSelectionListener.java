/*
 * Highlights the selected cell of a grid view and puts a colour back on the previously highlighted
 * cell when the selection moves or clears; the last highlighted view and the colour to restore are
 * kept between calls.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListGridView;

public final class GridItemSelectionListener implements AdapterView.OnItemSelectedListener {
	private CListGridView listView;
	private int selectedColor;
	private View selectedView;
	
	public GridItemSelectionListener(CListGridView gridView) {
		listView = gridView;
		selectedColor = 0;
		selectedView = null;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Any exception, such as a null view, is ignored and can leave the highlight state only
		// partly updated.
		try {
			// restore the previously selected cell, then highlight the new one
			if (selectedView != null) {
				selectedView.setBackgroundColor(selectedColor);
			}
			// The colour to restore is always the white_alpha_88 resource; the cell's actual
			// previous background is never read.
			selectedColor = listView.getResources().getColor(R.color.white_alpha_88);
			selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(R.color.white_alpha_99));
		} catch (Exception e) {
			
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		// The view reference is kept, so a later selection restores this cell's colour again.
		if (selectedView != null) {
			selectedView.setBackgroundColor(selectedColor);
		}
	}
}
