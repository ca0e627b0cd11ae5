package cn.ralrotra.client2303201.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.BaseActivity;

import unnamed.SwipeGestureListener;

/**
 * A relative layout that watches for a rightward swipe and then slides its activity's content
 * aside to show the menu.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean menuEnabled = true;
	public boolean scrollEnabled = true;
	private boolean touched;
	private boolean swiped;
	private GestureDetector detector;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	/**
	 * Turns the swipe for the menu on or off, for content that scrolls sideways itself.
	 */
	public void setTouchable(boolean touchable) {
		this.scrollEnabled = touchable;
	}

	/**
	 * Watches every touch on its way to the children; one swipe to the right per gesture slides
	 * the menu.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.swiped = false;
		}
		if (this.detector.onTouchEvent(event) && !this.swiped && getSlideListener(this) != null) {
			this.swiped = true;
			getSlideListener(this).toggleMenu();
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Takes the rest of a gesture once it is seen as the swipe, so the children get no click.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return this.swiped;
	}

	public static BaseActivity getSlideListener(LayoutRelative layout) {
		return layout.getContext() instanceof BaseActivity ? (BaseActivity) layout.getContext() : null;
	}

	public static boolean isTouched(LayoutRelative layout) {
		return layout.touched;
	}

	public static boolean setTouched(LayoutRelative layout, boolean touched) {
		layout.touched = touched;
		return touched;
	}
}
