/*
 * Keeps a compose field at no more than 140 characters and mirrors the field's length into the
 * holder's counter.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.ActionView;

public final class CharLimitTextWatcher implements TextWatcher {
	private ActionView view;
	private ComposeItemView holder;
	
	public CharLimitTextWatcher(ActionView view, ComposeItemView holder) {
		this.view = view;
		this.holder = holder;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// The counter shows the length before any truncation, followed by a suffix string.
		this.holder.counter.setText(this.holder.editText.getText().length() + this.view.getResources().getString(R.string.compose_counter_suffix));
		// Calling setText re-enters this method, which writes 140 to the counter before the red
		// color below is applied, so a truncated field shows 140 in red.
		if (this.holder.editText.getText().length() > 140) {
			this.holder.editText.setText(this.holder.editText.getText().subSequence(0, 140));
			this.holder.counter.setTextColor(Color.RED);
        } else {
            this.holder.counter.setTextColor(this.view.getResources().getColor(R.color.compose_counter_color));
        }
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (this.holder.editText.getText().length() > 140) {
            this.holder.editText.getText().subSequence(0, 140);
        }
	}

}
