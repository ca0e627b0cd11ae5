/*
 * Draws a centred row of equally spaced dots whose size comes from the view's height. Callers
 * assign pageCount directly and move the highlight with setPageIndex, which redraws.
 */
package cn.ralrotra.client2303201.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots under a gallery: one per page, the current one red.
 */
public class PointPageView extends View {
	public int pageCount;
	private int pageIndex;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageIndex(int index) {
		this.pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 3f;
		// Dot centres are 3 radii apart, so the row is centred in the width: height 30, width 200
		// and three pages give radius 10 and centres at 70, 100 and 130.
		float x = (getWidth() - (this.pageCount - 1) * 3 * radius) / 2;
		for (int i = 0; i < this.pageCount; i++) {
			this.paint.setColor(i == this.pageIndex ? Color.RED : Color.GRAY);
			canvas.drawCircle(x + i * 3 * radius, getHeight() / 2f, radius, this.paint);
		}
	}
}
