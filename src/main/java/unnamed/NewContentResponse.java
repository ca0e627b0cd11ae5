package unnamed;

/**
 * The answer to a new-content check: how many items are newer than the last one seen, the newest
 * one's id and text, and what it points at.
 */
public class NewContentResponse {
	public ActionResponse status = new ActionResponse();
	public String lastId = "0";
	public int newCount;
	public String content = "";
	public int zhuiType;
	public int zhuiId;

	public NewContentResponse(String body) throws Exception {
		AppUtils.bind(this, body);
	}
}
