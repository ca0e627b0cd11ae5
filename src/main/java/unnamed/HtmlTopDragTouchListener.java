/*
 * Touch handler for the top handle of the HTML mode screen that serves both as a drag handle for
 * the top bar and as a back button. A drag moves the handle and the activity's top bar vertically
 * within 0 to nHeightOffset. A release with no real movement acts as a tap. Drag state is shared
 * with the bottom-bar listener through the activity's mLastMotionY, mIsBeingDragged and
 * mShowTopWhenDragging fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2303201.HtmlModeActivity;
import cn.ralrotra.client2303201.R;

public final class HtmlTopDragTouchListener implements View.OnTouchListener {

	public HtmlTopDragTouchListener(HtmlModeActivity htmlModeActivity) {
		this.activity = htmlModeActivity;
	}

	/**
	 * Package-visible so HtmlTopDragExitListener can set the result on this activity.
	 */
	final HtmlModeActivity activity;
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		activity.mLastMotionY = (int)event.getRawY();
        		activity.mShowTopWhenDragging = false;
				activity.mIsBeingDragged = true;
				break;

			case MotionEvent.ACTION_MOVE:
				int dY = (int)event.getRawY() - activity.mLastMotionY;
				int left = v.getLeft();
				int top = activity.mTopBar.getLeft();
				// The local names do not match their roles: right is the new top edge, height the
				// new bottom edge, bottom the handle's right edge, and top with topBarRight the
				// bar's left and right edges.
				int right = v.getTop() + dY;
				int bottom = v.getRight();
				int topBarRight = activity.mTopBar.getRight();
				int height = v.getBottom() + dY;
				
				// 拖动超过5像素才移动，并限制在可见范围内
				if (activity.mIsBeingDragged && ((Math.abs(right - v.getTop()) > 5) || (Math.abs(height - v.getBottom()) > 5)))
				{
					// Clamp example: a 40-pixel handle dragged to top -10 is pinned at 0 to 40;
					// with nHeightOffset 500, a bottom of 530 becomes 500 and the top 460.
					if (right < 0)
					{
						right = 0;
						height = 0 + v.getHeight();
					}
					if (height > activity.nHeightOffset)
					{
						height = activity.nHeightOffset;
						right = height - v.getHeight();
					}
					
					//开始移动
					v.layout(left, right, bottom, height);
					activity.mTopBar.layout(top, right, topBarRight, height);
					activity.mLastMotionY = (int)event.getRawY();
					// Marks that the bar really moved, so the following ACTION_UP is treated as
					// the end of a drag and not as a tap.
					activity.mShowTopWhenDragging = true;
				}
				break;

			case MotionEvent.ACTION_UP:
				// A tap steps the WebView back and returns true to consume the event. With no
				// history it opens the exit prompt and returns false.
				if (!activity.mShowTopWhenDragging)
				{
					if (this.activity.webView.canGoBack())
					{
						//返回到上一页面
						this.activity.webView.goBack();
						return true;
					}
					else
					{
						//无可返回页面，询问是否退出
						new AlertDialog.Builder(this.activity).setIcon(R.drawable.opt).setTitle(R.string.alert).setMessage(R.string.exitcaozoy).setPositiveButton(R.string.ok, new HtmlTopDragExitListener(this)).setNegativeButton(R.string.cancel, new HtmlTopDragCancelListener(this)).show();
						return false;
					}
				}
				activity.mIsBeingDragged = false;
				break;
		}
        
        return false;
	}

}
