package unnamed;

/**
 * A module page: either HTML, or a background and the modules drawn natively.
 */
public class PageInfo {
	public ActionResponse status = new ActionResponse();
	public String html = "";
	public int backgroundColor;
	public String backgroundImage = "";
}
