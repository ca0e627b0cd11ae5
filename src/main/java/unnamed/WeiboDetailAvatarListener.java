package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.ImageViewDialogActivity;

final class WeiboDetailAvatarListener implements View.OnClickListener {
    private WeiboDetailBinder outer;
    private WeiboStatus item;

    WeiboDetailAvatarListener(WeiboDetailBinder outer, WeiboStatus item) {
        this.outer = outer;
        this.item = item;
    }

    /**
     * Attached to the retweeted status's image; opens that image's URL in the viewer under the
     * "SourceID" extra.
     */
    public final void onClick(View v) {
        Intent intent = new Intent(this.outer.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.image.url);
        this.outer.activity.startActivity(intent);
    }
}
