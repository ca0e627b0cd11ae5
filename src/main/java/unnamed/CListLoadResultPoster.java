/*
 * Runs on the list view's handler when CListDataLoader gets an unsuccessful status, and carries
 * that response and its message.
 */
package unnamed;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * After showResult(...) handles the response, the list contents are replaced with a single row showing the
 * message.
 */
final class CListLoadResultPoster implements Runnable {
	private ActionResponse response;
	private String message;
	private CListDataLoader loader;

	CListLoadResultPoster(CListDataLoader loader, ActionResponse response, String message) {
		this.loader = loader;
		this.response = response;
		this.message = message;
	}

	@Override
	public final void run() {
		this.loader.listView.showResult(CListView.getActivity(this.loader.listView), this.response);
		// Builds SimpleTextAdapter's data: one map whose "text" key is bound to R.id.text in
		// item_simple_text.
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.message);
		list.add(map);
		SimpleTextAdapter adapter = new SimpleTextAdapter(CListView.getActivity(this.loader.listView), list, R.layout.item_simple_text, new String[]{"text"}, new int[]{R.id.text});
		// Installing a new adapter drops every row the list showed before.
		CListView.getListView(this.loader.listView).setAdapter(adapter);
	}
}
