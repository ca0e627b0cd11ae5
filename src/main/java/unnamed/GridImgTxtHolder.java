package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.view.CListGridImgTxtView;

/**
 * The views of one cell of an image and text grid, and the grid it belongs to.
 */
public final class GridImgTxtHolder {
	public CListGridImgTxtView view;
	public ImageView imageView;
	public TextView textView;

	public GridImgTxtHolder(CListGridImgTxtView view) {
		this.view = view;
	}
}
