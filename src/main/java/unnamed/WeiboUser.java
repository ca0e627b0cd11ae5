package unnamed;

/**
 * A microblog status as its detail page shows it: the status, the first page of its comments and
 * of its reposts, the reply and repost actions, and the action the status links to.
 */
public class WeiboUser {
	public WeiboStatus status;
	public WeiboSession.Page commentPage;
	public WeiboSession.Page repostPage;
	public ActionItem replyAction;
	public ActionItem repostAction;
	public Link link;

	public static class Link {
		public ActionItem item;
	}
}
