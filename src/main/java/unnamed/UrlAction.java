package unnamed;

/**
 * The kinds of action link a page can hold.
 */
public final class UrlAction {
	public static final UrlAction ACTION = new UrlAction();
	public static final UrlAction ACTIONGROUP = new UrlAction();
}
