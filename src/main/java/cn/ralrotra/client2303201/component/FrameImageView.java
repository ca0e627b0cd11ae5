package cn.ralrotra.client2303201.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A module picture filling its box, inside a thin grey frame.
 */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
		setBackgroundColor(0xFFDDDDDD);
		setPadding(2, 2, 2, 2);
	}
}
