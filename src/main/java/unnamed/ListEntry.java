package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list (a sub-list, an album): its id is the ParamID that loads its own rows.
 */
public class ListEntry implements Serializable {
	public String id = "";
	public String title = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
