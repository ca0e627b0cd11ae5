package unnamed;

import android.widget.Toast;

/**
 * Shows why a user name change could not be sent.
 */
final class ChangeUsernameError implements Runnable {
	private ChangeUsernameRunnable task;
	private Exception error;

	ChangeUsernameError(ChangeUsernameRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, this.error.toString(), Toast.LENGTH_LONG).show();
	}
}
