package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Sends a request with the given parameters to a server page and shows the answer's status.
 */
public final class FormSubmitTask extends AsyncTask<String, Object, ActionResult> {
	private Activity activity;
	private Exception error;

	public FormSubmitTask(Activity activity) {
		this.activity = activity;
	}

	/**
	 * params[0] is the "&key=value" parameters, params[1] the page's path under the server, as in
	 * "/content/Submit".
	 */
	@Override
	protected final ActionResult doInBackground(String... params) {
		try {
			String url = AppConfig.getServerUrl(this.activity, "") + params[1] + "." + AppConfig.pageExtension + "?"
					+ params[0] + AppConfig.getCommonParams(this.activity);
			return new ActionResult(HttpHelper.request(this.activity, url, 0, false, false));
		} catch (Exception e) {
			this.error = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(ActionResult answer) {
		if (answer == null) {
			ActionLauncher.runOnHandler(this.activity, this.error.getMessage(), null);
		} else {
			ActionLauncher.runOnHandler(this.activity, answer.result.message, answer.result);
		}
	}
}
