package unnamed;

import android.widget.Toast;

/**
 * Shows why the update check could not be made.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckRunnable task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.task.owner.adapter.activity, this.error.toString(), Toast.LENGTH_LONG).show();
	}
}
