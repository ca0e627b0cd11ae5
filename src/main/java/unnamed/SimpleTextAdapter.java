package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

/**
 * Binds the values of each row's map to the views named in to, as SimpleAdapter does; used for
 * the one-row message that replaces a list whose page failed.
 */
public final class SimpleTextAdapter extends SimpleAdapter {
	public SimpleTextAdapter(Context context, ArrayList rows, int layout, String[] from, int[] to) {
		super(context, rows, layout, from, to);
	}
}
