package unnamed;

/**
 * The new content a notification opens: its text and what it points at.
 */
public class NotificationData {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;
}
