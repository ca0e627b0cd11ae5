/*
 * Gesture listener for a LayoutRelative. When both scrolling and the menu are enabled, it marks
 * the layout touched on down. It reports a scroll as handled only for a rightward, nearly
 * horizontal drag.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2303201.component.LayoutRelative;

public final class SwipeGestureListener
        extends GestureDetector.SimpleOnGestureListener {

    private LayoutRelative layout;

    public SwipeGestureListener(LayoutRelative layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        if (layout.scrollEnabled && layout.menuEnabled)
            LayoutRelative.setTouched(layout, true);
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        if (e1 == null || e2 == null)
            return false;
        if (layout.scrollEnabled && layout.menuEnabled) {
            if (!LayoutRelative.isTouched(layout) && LayoutRelative.getSlideListener(layout) != null) {
                LayoutRelative.getSlideListener(layout);
            }
            // Rightward means e2 lies right of e1, and horizontal means under 6 px of vertical
            // drift. For example, x from 10 to 80 with y from 100 to 104 returns true.
            return e1.getX() - e2.getX()
                    < 0.0F && Math.abs(e1.getY() - e2.getY()) < 6F;
        } else {
            return false;
        }
    }
}
