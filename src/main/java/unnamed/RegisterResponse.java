package unnamed;

/**
 * The answer of the automatic registration: the result and the new account's login string, user
 * name and password.
 */
public final class RegisterResponse {
	public ActionResponse result = new ActionResponse();
	public String loginString = "";
	public String userName = "";
	public String password = "";

	public RegisterResponse(String body) throws Exception {
		AppUtils.bind(this, body);
	}
}
