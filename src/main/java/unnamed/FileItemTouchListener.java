/*
 * Given its row's position, paints the pressed colour on ACTION_DOWN and restores the band colour
 * on UP or CANCEL.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.R;

/**
 * Highlights a file row while it is pressed, then gives it back its band colour.
 */
final class FileItemTouchListener implements View.OnTouchListener {
	private FileListAdapter adapter;
	private int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.file_item_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Odd positions (3) get halfdarkgreen; even ones (2) get halfdarkgray7.
			v.setBackgroundColor(v.getResources().getColor(this.position % 2 == 1 ? R.color.halfdarkgreen : R.color.halfdarkgray7));
		}
		// Not consuming the event lets the row's click handling still run.
		return false;
	}
}
