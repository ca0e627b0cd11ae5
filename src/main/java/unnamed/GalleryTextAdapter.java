/*
 * Lists ActionItem titles for a CListGalleryView, inflating text_list_item rows and keeping their
 * text and icon views in a GalleryTextViewHolder stored as the row's tag. The row at the owner's
 * selected position gets the selected text color and the others get the normal one. Action types
 * 10 and 11 get their own icons. Tapping a title goes to GalleryTextClickListener, which records
 * the selection and refreshes the owner so the rows redraw with the new color.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {
	final CListGalleryView owner;
	private ArrayList items;
	private LayoutInflater inflater;

	public GalleryTextAdapter(CListGalleryView owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
		this.inflater = (LayoutInflater) CListGalleryView.getActivity(owner).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {

		return this.items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view;
		GalleryTextViewHolder holder = null;
		final ActionItem action = (ActionItem)this.items.get(position);
		// A null entry returns the recycled view untouched, which is null when nothing was
		// recycled.
		if (action == null) {
			view = convertView;
		} else {
			// A recycled view without a tag holds no holder, so a fresh row is inflated instead of
			// reusing it.
			if (convertView == null || convertView.getTag() == null) {
				holder = new GalleryTextViewHolder(this);
				view = this.inflater.inflate(R.layout.text_list_item, null);
				holder.textView = ((TextView)view.findViewById(R.id.mTextView));
				holder.iconView = ((ImageView)view.findViewById(R.id.color_iv));
				view.setTag(holder);
			} else {
				holder = (GalleryTextViewHolder)convertView.getTag();
				view = convertView;
			}

			// One of the two colors is set on every call, because a recycled row may still carry
			// the selected color from an earlier position.
			if ( CListGalleryView.getSelected(owner) == position )
				holder.textView.setTextColor(owner.getResources().getColor(R.color.text_item_selected));
			else
			holder.textView.setTextColor(owner.getResources().getColor(R.color.text_item_normal));

			// Types other than 10 and 11 have no icon, so a recycled row drops the one it showed.
			if ( action.actionType == 10 )
				holder.iconView.setImageResource(R.drawable.ic_action_type10);
			else if ( action.actionType == 11 )
				holder.iconView.setImageResource(R.drawable.ic_action_type11);
			else
				holder.iconView.setImageDrawable(null);
			holder.textView.setText(action.title);
			// The click listener goes on the text view, not on the row, and is rebound each time
			// to the action now shown.
			holder.textView.setOnClickListener(new GalleryTextClickListener(this, action));
		}

		return view;
	}
}
