/*
 * Runnable that fills the map card views from the activity's card info. It starts an image load
 * sized by the activity's image width and height, sets the name, address, intro and phone text,
 * attaches the call listener and uses the card name as the header title.
 */
package unnamed;

import cn.ralrotra.client2303201.MapCardActivity;

public final class MapCardLoader implements Runnable {
	final MapCardActivity activity;
	
	
	public MapCardLoader(MapCardActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets view text and listeners directly, so it must run on the UI thread.
	 */
	public final void run() {
		activity.imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, MapCardActivity.getCardInfo(this.activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)),
				MapCardActivity.getImageView(activity), this.activity.defaultImage, 0, 0, null, 0);
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCardInfo(activity).name);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
		MapCardActivity.getIntroView(activity).setText(MapCardActivity.getCardInfo(activity).intro);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
		MapCardActivity.getCallLayout(activity).setOnClickListener(new MapCardCallClickListener(this));
		activity.setHeaderTitle(MapCardActivity.getCardInfo(activity).name, null);
	}
}
