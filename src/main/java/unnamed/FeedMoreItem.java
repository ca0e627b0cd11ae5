package unnamed;

/**
 * The "more" row at the end of a comment or repost list.
 */
public class FeedMoreItem {
	final String text;

	public FeedMoreItem(String text) {
		this.text = text;
	}
}
