package unnamed;

/**
 * A run of a status's text: type 0 plain, 1 a web link (the text is the address), 2 a mention and
 * 3 a topic, whose target action opens it.
 */
public class WeiboTextPart {
	public String text = "";
	public int type;
	public ActionItem target;
}
