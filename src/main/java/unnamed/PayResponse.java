package unnamed;

/**
 * The server's answer to a pay order (/pay/PayGet): the order number to pay and the key its pay
 * result is signed with.
 */
public class PayResponse {
	public ActionResponse status = new ActionResponse();
	public String orderNo = "";
	public String signKey = "";

	public PayResponse(Object body) throws Exception {
		AppUtils.bind(this, (String) body);
	}
}
