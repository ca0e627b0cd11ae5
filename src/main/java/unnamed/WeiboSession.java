package unnamed;

import java.util.ArrayList;

/**
 * The answer to a detail request: its status, which kind of detail page shows it (pageType 0
 * content, 1 commodity, 2 person, 3 microblog status), its content and its actions. A microblog
 * status also carries the status itself (detail), and a page of comments or reposts (data,
 * paging) when more of them are loaded.
 */
public class WeiboSession {
	public ActionResponse status = new ActionResponse();
	public int pageType;
	public PageData pageData = new PageData();
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	public Detail detail = new Detail();
	public Data data = new Data();
	public ListInfo.Paging paging = new ListInfo.Paging();

	public static class PageData {
		public String html = "";
		public Object content;
	}

	public static class Detail {
		public WeiboUser user = new WeiboUser();
	}

	public static class Data {
		public Page page = new Page();
	}

	/**
	 * Statuses of a comment or repost list; next, when there is one, is the action whose further
	 * pages continue the list.
	 */
	public static class Page {
		public ArrayList<WeiboStatus> items = new ArrayList<WeiboStatus>();
		public ActionItem next;
	}
}
