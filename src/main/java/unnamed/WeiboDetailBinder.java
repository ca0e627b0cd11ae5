/*
 * Fills the detail screen of a WeiboDetailPageView from a WeiboUser on the UI thread: the status
 * author, text and image, or the retweeted status when there is no own image, then counts and
 * source, the comment or repost list for the current page state, and the reply, repost and share
 * click handlers. Each widget is reached through a static accessor of WeiboDetailPageView, and the
 * binder is handed to every listener so they can read its view, item and activity. Widgets receive
 * content by accessor rather than by name, for example getTimeView gets the comment count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable {

	/**
	 * Package-visible so the listener classes created below can read the view, item and activity.
	 */
	final WeiboDetailPageView view;
	final WeiboUser item;
	final BaseActivity activity;

	public WeiboDetailBinder(WeiboDetailPageView parent, WeiboUser item, BaseActivity activity) {
		this.view = parent;
		this.item = item;
		this.activity = activity;
	}

	public final void run() {
		int avatarLength;

		// A null item binds nothing, not even the click handlers.
		if (this.item != null) {
			if (this.item.status != null) {
				WeiboStatus status = this.item.status;
				if (status.user != null) {
			        // avatarUrl and name must be non-null because equals is called on them; an
			        // empty string skips that widget.
			        if (!status.user.avatarUrl.equals("")) {
			            // 48 dp converted to pixels by DensityUtils.dipToPx, used as both width
			            // and height of the requested image.
			            avatarLength = DensityUtils.dipToPx(this.activity, 48.0f);
		                WeiboDetailPageView.getActivity(view).imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, status.user.avatarUrl,
		                    avatarLength, avatarLength), WeiboDetailPageView.getAvatarView(this.view), WeiboDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
			            WeiboDetailPageView.getAvatarView(view).setOnClickListener(new WeiboDetailUserAvatarListener(this, status));
			        }
			        if (!status.user.name.equals("")) {
			        	WeiboDetailPageView.getNameView(view).setText(status.user.name);
				        WeiboDetailPageView.getNameView(view).setOnClickListener(new WeiboDetailUserNameListener(this, status));			            
			        }
			        // Rich text is set only when textParts has entries; otherwise the description
			        // view keeps what it showed.
			        if (status.textParts != null && status.textParts.size() != 0) {
			        	WeiboDetailPageView.setRichText(view, status.textParts, WeiboDetailPageView.getDescView(view));			            
			        }
				}
				
			    // An own image shows the face view; no image and no retweet hide both views;
			    // otherwise the face layout shows the retweeted status, so a status with both an
			    // image and a retweet shows only the image.
			    if (status.image != null && !status.image.url.equals("")) {
			    	WeiboDetailPageView.getFaceView(view).setVisibility(View.VISIBLE);
			    	WeiboDetailPageView.getFaceLayout(view).setVisibility(View.GONE);
			        // 150 dp, again used for both sides.
			        avatarLength = DensityUtils.dipToPx(this.activity, 150.0f);
			        
			        WeiboDetailPageView.getActivity(view).imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, status.image.url,
			                avatarLength, avatarLength), WeiboDetailPageView.getFaceView(view), WeiboDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
			        WeiboDetailPageView.getFaceView(view).setOnClickListener(new WeiboDetailImageListener(this, status));
			    }
			    else if (status.retweeted == null){
			    	WeiboDetailPageView.getFaceLayout(view).setVisibility(View.GONE);
			    	WeiboDetailPageView.getFaceView(view).setVisibility(View.GONE);
			    }
			    else {
			    	WeiboDetailPageView.getFaceLayout(view).setVisibility(View.VISIBLE);
			    	WeiboDetailPageView.getFaceView(view).setVisibility(View.GONE);
			        if (status.retweeted != null) {
			            WeiboStatus repostStatus = status.retweeted;
			            // repostStatus.user must be non-null; its name decides whether the follow
			            // view appears at all.
			            if (!repostStatus.user.name.equals("")) {
			            	WeiboDetailPageView.getFollowView(view).setVisibility(View.VISIBLE);
			            	WeiboDetailPageView.getFollowView(view).setText(repostStatus.user.name);
			                WeiboDetailPageView.getFollowView(view).setOnClickListener(new WeiboDetailRetweetUserListener(this, repostStatus));
			            }
			            else {
			            	WeiboDetailPageView.getFollowView(view).setVisibility(View.GONE);
			            }
			            if (repostStatus.textParts != null && repostStatus.textParts.size() != 0) {
			            	WeiboDetailPageView.getFansView(view).setVisibility(View.VISIBLE);
			            	WeiboDetailPageView.setRichText(view, repostStatus.textParts, WeiboDetailPageView.getFansView(view));
			            }
			            else {
			            	WeiboDetailPageView.getFansView(view).setVisibility(View.GONE);
			            }
			            // The retweeted image goes into the view from getVipIcon, and tapping it
			            // opens the full image through WeiboDetailAvatarListener.
			            if (repostStatus.image != null && !repostStatus.image.url.equals("")) {
			            	WeiboDetailPageView.getVipIcon(view).setVisibility(View.VISIBLE);
					        avatarLength = DensityUtils.dipToPx(this.activity, 150.0f);
					        
					        WeiboDetailPageView.getActivity(view).imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, repostStatus.image.url,
					                avatarLength, avatarLength), WeiboDetailPageView.getVipIcon(view), WeiboDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
					        WeiboDetailPageView.getVipIcon(view).setOnClickListener(new WeiboDetailAvatarListener(this, repostStatus));
			            }
			            else {
			            	WeiboDetailPageView.getVipIcon(view).setVisibility(View.GONE);
			            }
			            // The retweeted status's counts follow the label text with no separator,
			            // unlike the label, colon and number used for the status's own counts
			            // below.
			            WeiboDetailPageView.getCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.label_comment) + repostStatus.commentCount);
			            WeiboDetailPageView.getRepostCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.label_repost) + repostStatus.repostCount);
			        }
			    }
			    // source must be non-null; an empty source leaves the like-count view unchanged.
			    if (!status.source.equals("")) {
				    WeiboDetailPageView.getLikeCountView(view).setText(status.source);
			    }
			    // The repost count goes in the reply-count view, and tapping it runs
			    // WeiboDetailCommentListener, which acts only when the page state is not already
			    // 2.
			    WeiboDetailPageView.getReplyCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.label_repost) + ":" + status.repostCount);
			    WeiboDetailPageView.getReplyCountView(view).setOnClickListener(new WeiboDetailCommentListener(this));
			    // The time view is recolored with repost_date and shows the comment count; its
			    // click goes to WeiboDetailTimeListener.
			    WeiboDetailPageView.getTimeView(view).setTextColor(this.view.getResources().getColor(R.color.repost_date));
			    WeiboDetailPageView.getTimeView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.label_comment) + ":" + status.commentCount);
			    WeiboDetailPageView.getTimeView(view).setOnClickListener(new WeiboDetailTimeListener(this));
			}
			// State 1 binds comments, state 2 binds reposts. A
			// missing or empty page keeps the current adapter.
			switch (WeiboDetailPageView.getPageState(this.view)) {
				case 1:
					if (this.item.commentPage != null && (this.item.commentPage).items.size() > 0) {
						WeiboDetailPageView.setCommentPageData(view, new WeiboPageData(this.view, this.activity, item.commentPage.items));
					    // A next link adds a trailing feed-more row, which
					    // WeiboDetailAppendRunnable removes before appending the following page.
					    if ((this.item.commentPage).next != null) {
					    	WeiboDetailPageView.getCommentPageData(view).items.add(new FeedMoreItem(WeiboDetailPageView.getActivity(view).getString(R.string.label_feedmore)));
					    }
					    WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getCommentPageData(view));
					}
					break;
				case 2:				
					if (this.item.repostPage != null && (this.item.repostPage).items.size() > 0) {
						WeiboDetailPageView.setRepostPageData(view, new WeiboPageData(this.view, this.activity, item.repostPage.items));
					    // Unlike the comment case, the next link is also stored with
					    // setRepostAction.
					    if ((this.item.repostPage).next != null) {
					    	WeiboDetailPageView.getRepostPageData(view).items.add(new FeedMoreItem(WeiboDetailPageView.getActivity(view).getString(R.string.label_feedmore)));
				            WeiboDetailPageView.setRepostAction(view, (this.item.repostPage).next);
					    }
					    WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getRepostPageData(view));
					}
					break;
			}
			// Reply and repost handlers are attached only when the item carries the matching
			// action; the share handler is always attached and reads item.status, so it needs a
			// non-null status.
			if (this.item.replyAction != null) {
			    WeiboDetailPageView.getReplyLayout(view).setOnClickListener(new WeiboDetailReplyListener(this));
			}
			if (this.item.repostAction != null) {
			    WeiboDetailPageView.getRepostLayout(view).setOnClickListener(new WeiboDetailRepostListener(this));
			}
			WeiboDetailPageView.getLikeLayout(view).setOnClickListener(new WeiboDetailShareListener(this));
		}
	}
};
