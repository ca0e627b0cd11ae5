package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2303201.R;

/**
 * Shows a page's load error in HTML mode as a toast.
 */
final class PageErrorRunnable implements Runnable {
	private HtmlWebViewClient client;
	private String description;

	PageErrorRunnable(HtmlWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(this.client.activity, this.client.activity.getString(R.string.errmsg) + ": " + this.description,
				Toast.LENGTH_LONG).show();
	}
}
