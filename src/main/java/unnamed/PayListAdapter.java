/*
 * List adapter for payment methods, holding the activity's payList object itself rather than a
 * copy. Each row shows a logo chosen by the item's code and the item's message, and each row gets
 * its own PayItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2303201.PaylistActivity;
import cn.ralrotra.client2303201.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {
	Context context;
	ArrayList items;
	final PaylistActivity activity;
	private LayoutInflater inflater;

	public PayListAdapter(PaylistActivity paylistActivity, Context context) {
		super();
		this.activity = paylistActivity;
		this.items = activity.payList;
		this.context = context;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
		// A new row is inflated on every call; convertView is not reused.
		View view = this.inflater.inflate(R.layout.pay_list_item, null);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.pay_item_logo);
		TextView textView = (TextView) view.findViewById(R.id.pay_item_text);
		// Looks the drawable up by name, so code 2 gives paylogo_2; getIdentifier returns 0 when
		// no drawable has that name.
		int id = this.activity
				.getResources()
				.getIdentifier(
						"paylogo_"
								+ ((PayOrderInfo) this.items.get(position)).code,
						"drawable", this.activity.getPackageName());
		imageView.setImageResource(id);
		textView.setText(((PayOrderInfo) this.items.get(position)).message);
		view.setOnClickListener(new PayItemClickListener(this, position));
		return view;
	}
}
