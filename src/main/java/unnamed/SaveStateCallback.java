package unnamed;

import android.os.Bundle;

/**
 * Called when the hosting activity saves its instance state.
 */
public interface SaveStateCallback {
	void saveState(Bundle bundle);
}
