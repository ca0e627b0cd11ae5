/*
 * Built by ChangePasswordRunnable with the server's text; when run, toasts that text long on the
 * activity reached through task.listener.layout.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class ChangePasswordMessage implements Runnable {
	private ChangePasswordRunnable task;
	private String message;

	ChangePasswordMessage(ChangePasswordRunnable task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
