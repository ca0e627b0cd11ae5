package unnamed;

import android.widget.Toast;

/**
 * Shows why a password change could not be sent.
 */
final class ChangePasswordError implements Runnable {
	private ChangePasswordRunnable task;
	private Exception error;

	ChangePasswordError(ChangePasswordRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, this.error.toString(), Toast.LENGTH_LONG).show();
	}
}
