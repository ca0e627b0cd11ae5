/*
 * Click handler that opens ShareActivity for the status bound by WeiboDetailBinder, passing the
 * view's action, a title built from the author's name, the image URL and the status text as
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.ShareActivity;
import cn.ralrotra.client2303201.view.WeiboDetailPageView;

final class WeiboDetailShareListener implements View.OnClickListener {
    private WeiboDetailBinder holder;

    WeiboDetailShareListener(WeiboDetailBinder holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        Intent shareIntent = new Intent(this.holder.activity, ShareActivity.class);
        shareIntent.putExtra("ActionItem", WeiboDetailPageView.getAction(this.holder.view));
        // share_feed_default_title is used as a format string, and the author's name fills its
        // placeholder.
        shareIntent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.holder.view).getString(R.string.share_feed_default_title), this.holder.item.status.user.name));
        // An empty string stands in when there is no image, so the ImageURL extra is never null.
        shareIntent.putExtra("ImageURL", this.holder.item.status.image != null ? this.holder.item.status.image.url : "");
        
        StringBuffer shareDesc = new StringBuffer();
        // The parts are joined with no separator, so "a" and "b" give "ab"; textParts must be
        // non-null.
        for (WeiboTextPart item : this.holder.item.status.textParts) {
        	shareDesc.append(item.text);
        }
        shareIntent.putExtra("Description", shareDesc.toString());
        WeiboDetailPageView.getActivity(this.holder.view).startActivity(shareIntent);
    }
}
