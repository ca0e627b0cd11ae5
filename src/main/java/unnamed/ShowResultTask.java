/*
 * Posted by GridLoader when a load returns an unsuccessful status. On the view's handler it passes
 * the view's activity and that status to the grid view's showResult.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ShowResultTask implements Runnable{

	private ActionResponse result;
	private String text;
	private GridLoader loader;

	ShowResultTask(GridLoader loader, ActionResponse result, String text){
		this.loader = loader;
		this.result = result;
		this.text = text;
	}

	public final void run() {
		loader.gridView.showResult(CListGridView.getActivity(loader.gridView), result);
		ArrayList<Map<String, String>> results = new ArrayList<Map<String, String>>();
		Map<String, String> item = new HashMap<String, String>();
		item.put("text", text);
		results.add(item);
	}

}
