/*
 * Runs on the UI thread for an unsuccessful load status: it passes the response to the view's
 * showResponse, then replaces the list adapter with a one-row SimpleTextAdapter that shows the
 * status message.
 */
package unnamed;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListFullShowResultTask implements Runnable {
	private ListFullLoadTask task;
	private ActionResponse result;
	private String text;
	
	ListFullShowResultTask(ListFullLoadTask task, ActionResponse result,
			String text) {
		this.task = task;
		this.result = result;
		this.text = text;
	}
	
	@Override
	public final void run() {
		task.listView.showResponse(result);
		// One map holds the message under the key "text", which the adapter binds to R.id.text.
		ArrayList<HashMap<String, Object>> menus = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("text", text);
		menus.add(item);
		
		final SimpleTextAdapter adapter = new SimpleTextAdapter(
				CListFullView.getActivity(task.listView), menus,
				R.layout.item_simple_text, new String[] { "text" },
				new int[] { R.id.text });
		CListFullView.getListView(task.listView).setAdapter(adapter);
	}
}
