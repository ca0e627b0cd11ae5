package unnamed;

/**
 * A person's page: the profile (header and buttons, each may be missing) and the post list.
 */
public class PersonDetail {
	public Profile profile = new Profile();
	public PostList postList;

	public static class Profile {
		public PersonInfo info;
		public ButtonInfo relationButton;
		public ButtonInfo messageButton;
	}
}
