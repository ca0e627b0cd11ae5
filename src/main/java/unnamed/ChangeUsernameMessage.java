package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a user name change.
 */
final class ChangeUsernameMessage implements Runnable {
	private ChangeUsernameRunnable task;
	private String message;

	ChangeUsernameMessage(ChangeUsernameRunnable task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
