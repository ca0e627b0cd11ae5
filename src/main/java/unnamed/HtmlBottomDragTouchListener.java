/*
 * Lets the user drag a bottom handle view up and down, moving the activity's bottom bar with it,
 * and on release hides both bars and shows the restore button. Drag state is kept on the activity
 * in mLastMotionY, mIsBeingDragged and mShowTopWhenDragging, the same fields the top-bar drag
 * listener uses. The listener never consumes events, so the view's own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.HtmlModeActivity;

public final class HtmlBottomDragTouchListener implements View.OnTouchListener {

	public HtmlBottomDragTouchListener(HtmlModeActivity htmlModeActivity) {
		this.activity = htmlModeActivity;
	}

	private HtmlModeActivity activity;
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN records the raw screen Y and marks a drag as started; ACTION_MOVE shifts
		// both views by the change since that mark; ACTION_UP decides what to hide.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.activity.mLastMotionY = (int)event.getRawY();
				this.activity.mShowTopWhenDragging = false;
				this.activity.mIsBeingDragged = true;
				break;

			case MotionEvent.ACTION_MOVE:
				// The local names do not match their roles: right holds the new top edge, bottom
				// the new bottom edge, height the handle's right edge, and top with bottomBarRight
				// the bar's left and right edges.
				int dY = (int)event.getRawY() - this.activity.mLastMotionY;
				int top = this.activity.mBottomBar.getLeft();
				int left = v.getLeft();
				int right = v.getTop() + dY;
				int bottomBarRight = this.activity.mBottomBar.getRight();
				int height = v.getRight();
				int bottom = v.getBottom() + dY;

				// 拖动超过5像素才移动，并限制在可见范围内
				if (this.activity.mIsBeingDragged && ((Math.abs(right - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
				{
					// Clamp example: with the handle 50 pixels tall at top 100 and dY = -120,
					// right is -20, so it becomes 0 and bottom 50; if nHeightOffset is 600 and
					// bottom would be 620, bottom becomes 600 and right 550.
					if (right < 0)
					{
						right = 0;
						bottom = 0 + v.getHeight(); 
					}
					if (bottom > this.activity.nHeightOffset)
					{
						bottom = this.activity.nHeightOffset;
						right = bottom - v.getHeight();
					}
					
					//开始移动
					v.layout(left, right, height, bottom);
					// The bar gets the same vertical edges as the handle, so the two stay aligned
					// while keeping their own horizontal extents.
					this.activity.mBottomBar.layout(top, right, bottomBarRight, bottom);
					this.activity.mLastMotionY = (int)event.getRawY();
				}
				break;
			case MotionEvent.ACTION_UP:
				// mShowTopWhenDragging was set false on ACTION_DOWN and is not changed here, so
				// the bars are hidden on release unless the restore button is already visible.
				if ((!this.activity.mShowTopWhenDragging) && this.activity.mRestoreButton.getVisibility() != View.VISIBLE)
				{
					this.activity.mRestoreButton.setVisibility(View.VISIBLE);
					this.activity.mBottomBar.setVisibility(View.GONE);
					this.activity.mTopBar.setVisibility(View.GONE);
				}
				this.activity.mIsBeingDragged = false;
				break;
		}

		return false;
	}

}
