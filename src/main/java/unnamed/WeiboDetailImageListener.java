/*
 * Click handler that WeiboDetailBinder attaches to the status's own image; it opens
 * ImageViewDialogActivity with the image URL as the SourceID extra, as WeiboDetailAvatarListener
 * does for the retweeted image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewDialogActivity;

final class WeiboDetailImageListener implements View.OnClickListener {
    private WeiboDetailBinder outer;
    private WeiboStatus item;

    WeiboDetailImageListener(WeiboDetailBinder outer, WeiboStatus item) {
        this.outer = outer;
        this.item = item;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.outer.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.image.url);
        this.outer.activity.startActivity(intent);
    }
}
