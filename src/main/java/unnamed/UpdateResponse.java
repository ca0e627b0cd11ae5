package unnamed;

/**
 * The answer of the update check; the status succeeds only when a newer version exists.
 */
public final class UpdateResponse {
	public ActionResponse status = new ActionResponse();
	public String latestVersion = "";
	public String updateTime = "";
	public String downloadUrl = "";

	public UpdateResponse(String body) throws Exception {
		AppUtils.bind(this, body);
	}
}
