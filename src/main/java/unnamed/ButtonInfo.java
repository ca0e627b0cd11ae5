package unnamed;

/**
 * A button of a person's page (follow, message): its text, whether it is active, and its action.
 */
public class ButtonInfo {
	public String text = "";
	public boolean active;
	public ActionItem action;
}
