/*
 * Touch listener for an ImgTxtButton. It colours the descendant TextView tagged mText white_color
 * when a finger goes down and alpha_white_color when the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ImgTxtButton;

public final class ImgTxtTouchListenerAlt
        implements android.view.View.OnTouchListener {

    public ImgTxtTouchListenerAlt(ImgTxtButton button) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // ACTION_DOWN and ACTION_UP set the colour. Other actions leave the colour
        // unchanged.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            ((TextView) view.findViewWithTag("mText"))
                    .setTextColor(view.getResources().getColor(R.color.white_color));
        else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            ((TextView) view.findViewWithTag("mText"))
                    .setTextColor(view.getResources().getColor(R.color.alpha_white_color));
        // Returning false leaves the event unconsumed, so the button's click handling and other
        // listeners still receive it.
        return false;
    }
}
