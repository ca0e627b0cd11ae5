/*
 * Inflates the map card header and hands each child view to MapCardActivity through its static
 * setters, then calls loadCard. MapCardLoader reads these same views back through the matching
 * getters, so every setter must run before the card is filled in.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.MapCardActivity;
import cn.ralrotra.client2303201.R;

public final class MapCardHeaderView extends LinearLayout {

	public MapCardHeaderView(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.map_card_header, this);
		MapCardActivity.setImageView(activity, (ImageView) findViewById(R.id.map_card_image));
		MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.item_title));
		MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.map_card_address));
		MapCardActivity.setIntroView(activity, (TextView) findViewById(R.id.map_card_intro));
		MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.map_card_phone));
		MapCardActivity.setCallLayout(activity, (RelativeLayout) findViewById(R.id.map_card_call));
		MapCardActivity.loadCard(activity);
	}
}
