/*
 * Editor action listener that always returns false, so it consumes no editor action and the
 * TextView keeps its default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2303201.view.ActionView;

public final class EmptyEditorActionListener implements TextView.OnEditorActionListener {
    @Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

	public EmptyEditorActionListener(ActionView view) {
	}
}
