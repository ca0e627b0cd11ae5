/*
 * Turns OptionItem entries into option-list rows that each show a title and an icon. Each row's
 * click listener is chosen by the option's value, and its touch listener by its position. Item ids
 * are the option values rather than positions. Every bind also resets the activity's header
 * background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.OptionListActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;

public final class OptionListAdapter extends ItemStyleAdapter {
	final OptionListActivity activity;
	private LayoutInflater inflater;
	ArrayList items = new ArrayList();

	public OptionListAdapter(final OptionListActivity optionListActivity,
			final Context context, final ArrayList options) {
		activity = optionListActivity;
		items = options;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return ((OptionItem) items.get(position)).value;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		final OptionItem option = (OptionItem) items.get(position);
		// A null entry returns convertView unchanged, which itself may be null.
		if (option == null) {
			return convertView;
		}
		OptionViewHolder holder;
		View view = null;
		// A recycled view with no holder tag is not reused; a fresh row is inflated instead.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new OptionViewHolder(this);
			view = inflater.inflate(R.layout.option_list_item, null);
			holder.title = (TextView) view
					.findViewById(R.id.listitem_title);
			holder.icon = (ImageView) view
					.findViewById(R.id.option_list_item_icon);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (OptionViewHolder) convertView.getTag();
		}
		holder.title.setText(option.name);
		// The icon is looked up by a name built from the position, so position 2 asks for
		// icon_menu2. Icons therefore follow row order, not option value.
		holder.icon.setImageResource(DensityUtils.getResourceId(activity,
				"icon_menu" + position));
		
		// Listeners are set again on every bind because rows are recycled. A value outside 1 to 6
		// sets none, so that row keeps whatever click listener it had before.
		switch (option.value) {
		
		case 1:
			view.setOnClickListener(new ItemClickListener1(this));
			break;
		case 2:
			view.setOnClickListener(new LocalSettingsClickListener(this));
			break;
		case 3:
			view.setOnClickListener(new ItemClickListener3(this));
			break;
		case 4:
			view.setOnClickListener(new ItemClickListener4(this));
			break;
		case 5:
			view.setOnClickListener(new ItemClickListener5(this));
			break;
		case 6:
			view.setOnClickListener(new ItemClickListener6(this));
			break;
		
		}
		
		view.setOnTouchListener(new ItemTouchListener(this, position));
		
		activity.headerView.setBackgroundResource(R.drawable.ab_bg);
		return view;

	}
}
