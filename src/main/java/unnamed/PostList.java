package unnamed;

import java.util.ArrayList;

/**
 * A person's posts, each an action; more, when there is one, lists them all.
 */
public class PostList {
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public ActionItem more;
}
