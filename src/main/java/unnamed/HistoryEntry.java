package unnamed;

/**
 * A visited address in a web view's own history.
 */
public class HistoryEntry {
	public final String url;
	public final boolean isReload;
	public final boolean isWebPage;

	public HistoryEntry(String url, boolean isReload, boolean isWebPage) {
		this.url = url;
		this.isReload = isReload;
		this.isWebPage = isWebPage;
	}
}
