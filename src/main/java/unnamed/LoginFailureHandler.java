package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message when a login is refused.
 */
final class LoginFailureHandler implements Runnable {
	private LoginTask task;
	private ApiResult result;

	LoginFailureHandler(LoginTask task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(this.task.outer.outer.activity, this.result.status.message, Toast.LENGTH_LONG).show();
	}
}
