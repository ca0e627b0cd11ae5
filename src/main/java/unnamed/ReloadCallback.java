package unnamed;

/**
 * Called when a view is to load its data again or load its next page.
 */
public interface ReloadCallback {
	void onReload();
}
