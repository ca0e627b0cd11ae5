package unnamed;

/**
 * Called when the hosting activity is destroyed.
 */
public interface DestroyCallback {
	void destroy();
}
