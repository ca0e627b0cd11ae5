/*
 * List adapter for share options that shows each ShareItem's icon and label. It reuses row views
 * through a ShareViewHolder stored as each row's tag.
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
import cn.ralrotra.client2303201.ShareActivity;

import java.util.List;

public final class ShareListAdapter extends BaseAdapter {
	private ShareActivity shareActivity;
	private Context context;
	/**
	 * A raw list expected to hold ShareItem objects; getView casts each entry.
	 */
	private List items;
	private LayoutInflater inflater;

	public ShareListAdapter(ShareActivity shareActivity, Context context,
			List items) {
		super();
		this.shareActivity = shareActivity;
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShareViewHolder viewHolder;

		// New rows are inflated once and tagged with their holder, and recycled rows read that
		// holder back. Every convertView passed here must therefore come from this adapter.
		if (convertView == null) {
			viewHolder = new ShareViewHolder(shareActivity);
			convertView = inflater.inflate(R.layout.share_list_item, null);
			viewHolder.iconView = ((ImageView) convertView
					.findViewById(R.id.share_item_icon));
			viewHolder.labelView = ((TextView) convertView
					.findViewById(R.id.share_item_label));
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ShareViewHolder) convertView.getTag();

		// iconRes is unboxed here, so every item needs a non-null icon.
		viewHolder.iconView.setImageResource(((ShareItem) items.get(position)).iconRes);
		viewHolder.labelView.setText(((ShareItem) items.get(position)).label);
		return convertView;
	}
}
