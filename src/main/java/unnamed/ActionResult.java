package unnamed;

/**
 * The answer to a progress action (action type 4).
 */
public class ActionResult {
	public ActionResponse result = new ActionResponse();

	public ActionResult(String body) throws Exception {
		AppUtils.bind(this, body);
	}
}
