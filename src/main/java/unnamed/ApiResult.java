package unnamed;

/**
 * The answer of the passport requests (log in, register, change user name): the status and, on
 * success, the user's login string in data.
 */
public final class ApiResult {
	public ActionResponse status = new ActionResponse();
	public String data = "";

	public ApiResult(String body) throws Exception {
		AppUtils.bind(this, body);
	}
}
