package unnamed;

/**
 * What a link tapped in a page asks for (see AppUtils.handleUrl).
 */
public class UrlResult {
	public Boolean isWebUrl = Boolean.FALSE;
	public boolean isPageLoad;
	public String nextSource = "";
	public String nextParam = "";
	public UrlAction action;
	public String actionIndex = "";
}
