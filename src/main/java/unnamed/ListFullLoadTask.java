/*
 * Background runnable that fetches the current page for the full list view. It marks loading,
 * stores the loaded data and clears the first-load flag. It then posts a result view for an
 * unsuccessful status or posts an update. On an exception it clears loading and posts an error
 * dialog to the UI handler.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListFullView;

public final class ListFullLoadTask implements Runnable {
	final CListFullView listView;
	
	public ListFullLoadTask(CListFullView listFullView) {
		listView = listFullView;
	}
	
	@Override
	public final void run() {
		// Loading is set before the fetch, so ListFullScrollListener does not start a second load
		// while this one runs.
		CListFullView.setLoading(listView, true);
		try {
			CListFullView.setData(listView, AppUtils.loadList(CListFullView.getActivity(listView),
					CListFullView.getAction(listView), "", CListFullView.getPage(listView), 0, CListFullView.isFirstLoad(listView)));
			CListFullView.setFirstLoad(listView, false);
			if (!CListFullView.getData(listView).status.success) {
				ActionResponse result = CListFullView.getData(listView).status;
				String message = CListFullView.getData(listView).status.message;
				// The status message is passed on separately and becomes the single row shown by
				// ListFullShowResultTask.
				CListFullView.getHandler(listView).post(new ListFullShowResultTask(this, result, message));
			} else {
				CListFullView.postUpdate(listView);
			}
		} catch (Exception e) {
			CListFullView.setLoading(listView, false);
			CListFullView.getHandler(listView).post(new ListFullErrorDialogTask(this, e));
		}
	}
}
