package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message when no newer version is offered.
 */
final class UpdateFailedRunnable implements Runnable {
	private UpdateCheckRunnable task;
	private UpdateResponse response;

	UpdateFailedRunnable(UpdateCheckRunnable task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(this.task.owner.adapter.activity, this.response.status.message, Toast.LENGTH_LONG).show();
	}
}
