package unnamed;

import java.util.ArrayList;

/**
 * One microblog status: its author, its text in parts, an optional image, the status it reposts,
 * where it was sent from and its counts.
 */
public class WeiboStatus {
	public Author user = new Author();
	public ArrayList<WeiboTextPart> textParts = new ArrayList<WeiboTextPart>();
	public Image image;
	public WeiboStatus retweeted;
	public String source = "";
	public String commentCount = "";
	public String repostCount = "";

	/**
	 * The author; action opens the author's page.
	 */
	public static class Author {
		public String avatarUrl = "";
		public String name = "";
		public ActionItem action;
	}

	public static class Image {
		public String url = "";
	}
}
