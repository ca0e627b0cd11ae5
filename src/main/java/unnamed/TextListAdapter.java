/*
 * Lists ActionItem titles for a CListGridView in text_list_item rows, with each row's text and
 * icon views kept in a TextItemViewHolder set as the row's tag. The row at the owner's selected
 * position uses the selected text color and every other row the normal one. Action types 10 and 11
 * each show their own icon. Tapping a title goes to TextItemClickListener, which sets the
 * selection and refreshes the owner so the colors are redrawn.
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
import cn.ralrotra.client2303201.view.CListGridView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
	final CListGridView owner;
	private ArrayList items;
	private LayoutInflater inflater;

	public TextListAdapter(CListGridView owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
		this.inflater = (LayoutInflater) CListGridView.getActivity(owner).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		final View row;
		TextItemViewHolder holder = null;
		final ActionItem action = (ActionItem)this.items.get(position);
		// A null entry returns whatever view was recycled, possibly null, without binding
		// anything.
		if (action == null) {
			row = convertView;
		} else {
			// A recycled row with no tag has no holder to reuse, so a new row is inflated in its
			// place.
			if (convertView == null || convertView.getTag() == null) {
				holder = new TextItemViewHolder(this);
				row = this.inflater.inflate(R.layout.text_list_item, null);
				holder.textView = ((TextView)row.findViewById(R.id.mTextView));
				holder.iconView = ((ImageView)row.findViewById(R.id.color_iv));
				row.setTag(holder);
			} else {
				holder = (TextItemViewHolder)convertView.getTag();
				row = convertView;
			}

			// The color is set on both branches because a reused row may still show the selected
			// color from another position.
			if ( CListGridView.getSelected(owner) == position )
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
			// The listener sits on the text view and is replaced on each call with one for the
			// action now in the row.
			holder.textView.setOnClickListener(new TextItemClickListener(this, action));
		}

		return row;
	}
}
