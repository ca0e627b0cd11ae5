package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * The rows of a comment or repost list: statuses (author and text), and at the end a "more" row
 * whose tap loads the next page.
 */
public final class WeiboPageData extends BaseAdapter implements View.OnClickListener {
	private WeiboDetailPageView view;
	private BaseActivity activity;
	// A copy, so the "more" row never goes into the loaded page.
	final ArrayList items;

	public WeiboPageData(WeiboDetailPageView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = new ArrayList(items);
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
		if (items.get(position) instanceof FeedMoreItem) {
			TextView more = (TextView) LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
			more.setText(((FeedMoreItem) items.get(position)).text);
			more.setOnClickListener(this);
			return more;
		}
		WeiboStatus status = (WeiboStatus) items.get(position);
		View row = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) row.findViewById(android.R.id.text1)).setText(status.user.name);
		WeiboDetailPageView.setRichText(view, status.textParts, (TextView) row.findViewById(android.R.id.text2));
		return row;
	}

	public void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(view).show();
		new Thread(WeiboDetailPageView.getRefreshTask(view)).start();
	}
}
