/*
 * Merges the page held in the view's data cache into the list data for the current page state,
 * reading and writing the WeiboDetailPageView only through its static accessors, and runs on the
 * thread that posts it.
 */
package unnamed;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.WeiboDetailPageView;

/**
 * Appends a newly loaded page to the current list: state 1 to the comments, state 2 to the reposts.
 * Any other state only dismisses the progress dialog.
 */
final class WeiboDetailAppendRunnable implements Runnable {
    /**
     * Refresh task that owns this runnable; only its view field is read.
     */
    private WeiboDetailRefreshTask outer;

    WeiboDetailAppendRunnable(WeiboDetailRefreshTask outer) {
        this.outer = outer;
    }

    public final void run() {
        switch (WeiboDetailPageView.getPageState(this.outer.view)) {
            case 1:
                // An empty cached page leaves the list as it is, including its trailing row.
                if (WeiboDetailPageView.getDataCache(this.outer.view).data.page.items.size() > 0) {
                    try {
                        // Removes the last row before appending, which expects it to be the
                        // feed-more row from the previous load; 4 comments plus that row and 3 new
                        // items give 7 rows, then 8 if a new feed-more row is added.
                        WeiboDetailPageView.getCommentPageData(this.outer.view).items.remove(WeiboDetailPageView.getCommentPageData(this.outer.view).getCount() - 1);
                        for (WeiboStatus item : WeiboDetailPageView.getDataCache(this.outer.view).data.page.items) {
                            WeiboDetailPageView.getCommentPageData(this.outer.view).items.add(item);
                        }
                        // A non-null next link re-adds the feed-more row and sets the comment page
                        // index to the cached paging index plus one, so 2 becomes 3; without it
                        // the list ends without that row and the index stays.
                        if (WeiboDetailPageView.getDataCache(this.outer.view).data.page.next != null) {
                            WeiboDetailPageView.getCommentPageData(this.outer.view).items.add(new FeedMoreItem(WeiboDetailPageView.getActivity(this.outer.view).getString(R.string.label_feedmore)));
                            WeiboDetailPageView.setCommentPageIndex(this.outer.view,WeiboDetailPageView.getDataCache(this.outer.view).paging.pageIndex + 1);
                        }
                        WeiboDetailPageView.getCommentPageData(this.outer.view).notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (WeiboDetailPageView.getDataCache(this.outer.view).data.page.items.size() > 0) {
                    try {
                        // Same merge as state 1, applied to the repost data and the repost page
                        // index.
                        WeiboDetailPageView.getRepostPageData(this.outer.view).items.remove(WeiboDetailPageView.getRepostPageData(this.outer.view).getCount() - 1);
                        for (WeiboStatus item : WeiboDetailPageView.getDataCache(this.outer.view).data.page.items) {
                            WeiboDetailPageView.getRepostPageData(this.outer.view).items.add(item);
                        }
                        if (WeiboDetailPageView.getDataCache(this.outer.view).data.page.next != null) {
                            WeiboDetailPageView.getRepostPageData(this.outer.view).items.add(new FeedMoreItem(WeiboDetailPageView.getActivity(this.outer.view).getString(R.string.label_feedmore)));
                            WeiboDetailPageView.setRepostPageIndex(this.outer.view, WeiboDetailPageView.getDataCache(this.outer.view).paging.pageIndex + 1);
                        }
                        WeiboDetailPageView.getRepostPageData(this.outer.view).notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        WeiboDetailPageView.getProgressDialog(this.outer.view).dismiss();
    }
}
