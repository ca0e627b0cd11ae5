package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of the home menu: a title and the actions behind it.
 */
public class MenuGroup implements Serializable {
	public String title = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
