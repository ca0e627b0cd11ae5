package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module page module: a row, tile, text or button, and the actions a tap starts.
 */
public class ModuleItem implements Serializable {
	public String title = "";
	public String summary = "";
	public String timeText = "";
	public String imageUrl = "";
	// The actions of the item; a tap starts the one flagged isDefault, else the first.
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public Info info = new Info();

	/**
	 * A type 2 item with no image of its own shows the picture of its action.
	 */
	public static class Info implements Serializable {
		public int type;
		public ActionItem action;
	}
}
