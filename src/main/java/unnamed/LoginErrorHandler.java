package unnamed;

import android.widget.Toast;

/**
 * Shows why a login request could not be made.
 */
final class LoginErrorHandler implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorHandler(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.task.outer.outer.activity, this.error.toString(), Toast.LENGTH_LONG).show();
	}
}
