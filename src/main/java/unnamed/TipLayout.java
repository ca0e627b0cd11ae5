/*
 * Inflates the tip item layout and exposes its divider and text view as public fields for callers
 * to fill in. The BaseActivity argument is unused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

public final class TipLayout extends LinearLayout {
    public View divider;
    public TextView textView;

    public TipLayout(BaseActivity baseActivity, Context context) {
        super(context);
        inflate(context, R.layout.item_tip_layout, this);
        this.divider = findViewById(R.id.itemTipDivider);
        this.textView = (TextView)findViewById(R.id.itemTipText);
    }
}
