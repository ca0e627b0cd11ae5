/*
 * Inflates the checkbox item layout into this LinearLayout and publishes the inflated CheckBox in
 * a public field for the caller to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxItemView(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.action_checkbox_item, this);
		this.checkBox = (CheckBox) findViewById(R.id.checkbox_item_check);
	}

}
