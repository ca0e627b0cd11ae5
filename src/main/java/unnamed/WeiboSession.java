package unnamed;

import java.util.ArrayList;

/**
 * The answer to a detail request: its status, which kind of detail page shows it (pageType 0
 * content, 1 commodity, 2 person, 3 microblog status), its content and its actions.
 */
public class WeiboSession {
	public ActionResponse status = new ActionResponse();
	public int pageType;
	public PageData pageData = new PageData();
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();

	public static class PageData {
		public String html = "";
		public Object content;
	}
}
