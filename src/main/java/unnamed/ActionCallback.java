package unnamed;

/**
 * Called when a view's data has arrived or its action is to run again.
 */
public interface ActionCallback {
	void onAction();
}
