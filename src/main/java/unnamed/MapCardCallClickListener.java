/*
 * Opens the phone dialer, prefilled with the card's phone number, when the call area is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2303201.MapCardActivity;

final class MapCardCallClickListener implements View.OnClickListener {
	private MapCardLoader loader;
	
	MapCardCallClickListener(MapCardLoader loader) {
		this.loader = loader;
	}

	public final void onClick(View view) {
		// The number is read at tap time, so phone 12345 becomes tel:12345; ACTION_DIAL shows it
		// in the dialer without placing the call.
		StringBuilder stringBuilder = new StringBuilder("tel:").append(MapCardActivity.getCardInfo(loader.activity).phone);
		Uri uri = Uri.parse(stringBuilder.toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.loader.activity.startActivity(intent);
	}
}
