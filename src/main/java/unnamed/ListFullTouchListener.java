package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.R;

/**
 * Highlights a microblog row while it is pressed. The touch is not consumed.
 */
final class ListFullTouchListener implements View.OnTouchListener {
	ListFullTouchListener(ListFullAdapter adapter) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.white_alpha_99));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.white_alpha_88));
		}
		return false;
	}
}
