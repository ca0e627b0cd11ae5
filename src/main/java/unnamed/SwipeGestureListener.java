package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2303201.component.LayoutRelative;

/**
 * Detects a near-horizontal rightward swipe while both scrolling and the menu are enabled.
 */
public final class SwipeGestureListener
        extends GestureDetector.SimpleOnGestureListener {

    private LayoutRelative layout;

    public SwipeGestureListener(LayoutRelative relative) {
        super();
        this.layout = relative;
    }

    @Override
    public final boolean onDown(MotionEvent motionevent) {
        // The layout is marked touched only when both flags are on.
        if (layout.scrollEnabled && layout.menuEnabled)
            LayoutRelative.setTouched(layout, true);
        return super.onDown(motionevent);
    }

    @Override
    public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
                            float f, float f1) {
        // The framework can pass a null start event, and this is treated as no swipe.
        if (motionevent == null || motionevent1 == null)
            return false;
        if (layout.scrollEnabled && layout.menuEnabled) {
            if (!LayoutRelative.isTouched(layout) && LayoutRelative.getSlideListener(layout) != null) {
                LayoutRelative.getSlideListener(layout);
            }
            // True only when the finger moved right with under 6 px of vertical drift, e.g. x 100
            // to 140 with y drift 3.
            return motionevent.getX() - motionevent1.getX()
                    < 0.0F && Math.abs(motionevent.getY() - motionevent1.getY()) < 6F;
        } else {
            return false;
        }
    }
}
