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
import cn.ralrotra.client2303201.view.CListView;

import java.util.ArrayList;

/**
 * The commodity rows of a CListView: thumbnail, title, summary and footer. The rows start
 * as the view's own list, which CListDataUpdater grows and hands back.
 */
public final class CommodityAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;

	public CommodityAdapter(CListView listView, BaseActivity activity) {
		this.items = CListView.getCommodities(listView);
		this.activity = activity;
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
		return row(this.activity, item instanceof CommodityFooterItem, item.title, item.summary, item.footer, item.thumbUrl);
	}

	/**
	 * A new row. The 'load more' footer shows only its label, in the price line that
	 * CListScrollListener swaps for the loading line.
	 */
	static View row(BaseActivity activity, boolean footer, String title, String summary, String note, String thumbUrl) {
		View view = LayoutInflater.from(activity).inflate(R.layout.clist_item, null);
		setText(view, R.id.item_title, footer ? "" : title);
		setText(view, R.id.productPrice, footer ? title : summary);
		setText(view, R.id.productOriginalPrice, footer ? "" : note);
		ImageView thumb = (ImageView) view.findViewById(R.id.clist_thumb);
		if (footer || thumbUrl.equals("")) {
			thumb.setVisibility(View.GONE);
		} else {
			int size = DensityUtils.dipToPx(activity, 48.0F);
			activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, thumbUrl, size, size), thumb, activity.defaultImage, 0, 0, null, 0);
		}
		return view;
	}

	private static void setText(View row, int id, String text) {
		TextView view = (TextView) row.findViewById(id);
		view.setText(Html.fromHtml(text));
		view.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
	}
}
