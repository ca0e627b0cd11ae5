/*
 * Backs a grid with the list the view passes in. getView either reuses a recycled cell's
 * GridImgTxtHolder through its tag or inflates a new cell. It then rebinds the image, title and
 * click listener for the item at that position, loading the image through the activity's image
 * loader with its default image.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * The cells of an image and text grid: each item's image over its title. A tap starts the item's
 * first action.
 */
public final class GridImgTxtAdapter extends BaseAdapter {
	private CListGridImgTxtView owner;
	private BaseActivity activity;
	private ArrayList items;

	public GridImgTxtAdapter(CListGridImgTxtView owner, BaseActivity activity, ArrayList items) {
		this.owner = owner;
		this.activity = activity;
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CommodityItem item = (CommodityItem) this.items.get(position);
		View view = convertView;
		GridImgTxtHolder holder;
		// Only a new cell is inflated and tagged; a recycled one already carries its holder from
		// an earlier call.
		if (view == null) {
			view = LayoutInflater.from(this.activity).inflate(R.layout.grid_img_txt_item, null);
			holder = new GridImgTxtHolder(this.owner);
			holder.imageView = (ImageView) view.findViewById(R.id.grid_img_txt_image);
			holder.textView = (TextView) view.findViewById(R.id.grid_img_txt_text);
			view.setTag(holder);
		} else {
			holder = (GridImgTxtHolder) view.getTag();
		}
		// Rebound on every call, since a recycled cell still shows its former item.
		this.activity.imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, item.imageUrl, 0, 0), holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
		holder.textView.setText(Html.fromHtml(item.title));
		// Set to null when there are no actions, so a recycled cell drops its previous item's
		// listener.
		view.setOnClickListener(item.actions.size() > 0 ? new GridImgTxtActionListener(holder, item.actions.get(0)) : null);
		return view;
	}
}
