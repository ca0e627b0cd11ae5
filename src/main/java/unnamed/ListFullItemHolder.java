package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one microblog row of a full list.
 */
final class ListFullItemHolder {
	ImageView avatarImage;
	ImageView pictureImage;
	TextView headlineText;
	TextView subheadingText;
	TextView bodyText;
	TextView replyCountText;
	TextView viewCountText;
	RelativeLayout replyLayout;
	TextView replierText;
	TextView replyText;
	ImageView replyImage;

	ListFullItemHolder(ListFullAdapter adapter, byte unused) {
	}
}
