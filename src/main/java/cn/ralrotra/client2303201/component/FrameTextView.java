package cn.ralrotra.client2303201.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/**
 * A module text cell drawn inside a frame, coloured from the page theme.
 */
public class FrameTextView extends TextView {
	private Paint paint = new Paint();

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Variant 1 is the selected look, 2 the normal one. The frame takes the dotted-line colour for
	 * divider style 1 and the line colour otherwise.
	 */
	public void applyStyle(ModuleConfig config, int variant, ModulePageLayout.Theme theme) {
		setBackgroundColor(variant == 1 ? theme.stripeEvenColor : theme.zebraEvenColor);
		this.paint.setColor(config.dividerStyle == 1 ? theme.dottedLineColor : theme.lineColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, this.paint);
	}
}
