package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list: its status, paging, list-level actions, and its rows, either commodities
 * (items) or entries (extraItems).
 */
public class ListInfo implements Serializable {
	public ActionResponse status = new ActionResponse();
	public Paging paging = new Paging();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<CommodityItem> items = new ArrayList<CommodityItem>();
	public ArrayList<ListEntry> extraItems = new ArrayList<ListEntry>();

	public static class Paging implements Serializable {
		public int pageIndex;
		public int pageCount;
	}
}
