/*
 * Focus listener for an ImgTxtButton. It finds the descendant TextView tagged mText and colours it
 * white_color while the view has focus and alpha_white_color once focus leaves, so that TextView
 * must sit inside the focused view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.ImgTxtButton;

public final class ImgTxtFocusListenerAlt implements android.view.View.OnFocusChangeListener {

    public ImgTxtFocusListenerAlt(ImgTxtButton button) {
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag)
            ((TextView) view.findViewWithTag("mText"))
                    .setTextColor(view.getResources().getColor(R.color.white_color));
        else
            ((TextView) view.findViewWithTag("mText"))
                    .setTextColor(view.getResources().getColor(R.color.alpha_white_color));
    }
}
