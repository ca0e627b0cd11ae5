/*
 * Feeds a person's post list. Each row shows one ActionItem's title and description in the
 * platform's two-line layout, keeps that item in its tag, and has the adapter itself as its click
 * listener. onClick reads the item back from the tapped row and starts its action through
 * ActionLauncher.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * A person's posts: title and description; a tap starts the post's action.
 */
public final class PostListAdapter extends BaseAdapter implements View.OnClickListener {
	private BaseActivity activity;
	private ArrayList<ActionItem> items;

	/**
	 * The list is held, not copied. Rows follow later changes to it once the adapter is told the
	 * data changed.
	 */
	public PostListAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList<ActionItem> items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list offers one. Both paths rewrite the texts, the tag
		// and the listener, so a reused row never keeps its old item.
		View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) row.findViewById(android.R.id.text1)).setText(items.get(position).title);
		((TextView) row.findViewById(android.R.id.text2)).setText(items.get(position).description);
		row.setTag(items.get(position));
		row.setOnClickListener(this);
		return row;
	}

	public void onClick(View v) {
		// The tag set in getView is the item; a row built anywhere else would have no ActionItem
		// here.
		ActionLauncher.startAction(activity, (ActionItem) v.getTag(), null);
	}
}
