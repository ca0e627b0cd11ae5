package unnamed;

/**
 * The header of a person's page; each count's action lists what it counts.
 */
public class PersonInfo {
	public String avatarUrl = "";
	public String name = "";
	public boolean male;
	public String location = "";
	public String intro = "";
	public Count posts = new Count();
	public Count following = new Count();
	public Count followers = new Count();

	public static class Count {
		public int count;
		public String label = "";
		public ActionItem action;
	}
}
