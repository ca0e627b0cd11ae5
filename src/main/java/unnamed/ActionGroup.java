package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A button of a form: it opens its url in HTML mode, or else starts the first of its items.
 */
public class ActionGroup implements Serializable {
	public String title = "";
	public String url = "";
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
}
