/*
 * Touch listener that ignores its grid argument and always returns false, so every touch event
 * passes on to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener {
	public GridTouchListener(CListGridView gridView) {
		
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
