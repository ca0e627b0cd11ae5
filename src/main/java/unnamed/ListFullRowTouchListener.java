package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.R;

/**
 * Highlights a plain row while it is pressed, then gives back its odd or even colour. The touch
 * is not consumed, so the row's click still runs.
 */
final class ListFullRowTouchListener implements View.OnTouchListener {
	private int position;

	ListFullRowTouchListener(ListFullAdapter adapter, int position) {
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.white_alpha_99));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(this.position % 2 == 1 ? R.color.white_alpha_88 : R.color.white_alpha_66));
		}
		return false;
	}
}
