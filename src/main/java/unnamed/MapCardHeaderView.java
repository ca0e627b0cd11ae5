package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.MapCardActivity;

public final class MapCardHeaderView extends LinearLayout {

	/**
	 * Each header view is handed to the activity before loadCard runs, so code started by loadCard
	 * can reach them through the activity's getters.
	 */
	public MapCardHeaderView(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, 2130903088, this);
		MapCardActivity.setImageView(activity, (ImageView) findViewById(2131296474));
		MapCardActivity.setNameView(activity, (TextView) findViewById(2131296425));
		MapCardActivity.setAddressView(activity, (TextView) findViewById(2131296479));
		MapCardActivity.setIntroView(activity, (TextView) findViewById(2131296477));
		MapCardActivity.setPhoneView(activity, (TextView) findViewById(2131296483));
		MapCardActivity.setCallLayout(activity, (RelativeLayout) findViewById(2131296481));
		MapCardActivity.loadCard(activity);
	}
}
