package unnamed;

/**
 * An answer read only for its status (change password, push token binding).
 */
public final class ResponseParser {
	public ActionResponse status = new ActionResponse();

	public ResponseParser(String body) throws Exception {
		AppUtils.bind(this, body);
	}
}
