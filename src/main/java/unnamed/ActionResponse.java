package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status every response carries: whether the request succeeded, the message to show, and the
 * actions the server offers with it.
 */
public class ActionResponse implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	// No retry is offered, or no further page follows.
	public boolean noMore;
	public String returnCode = "";
	public String status = "";
	public String name = "";
}
