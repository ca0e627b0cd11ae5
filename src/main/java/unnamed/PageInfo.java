package unnamed;

import java.util.ArrayList;

/**
 * A module page: either HTML, or a background and the modules drawn natively.
 */
public class PageInfo {
	public ActionResponse status = new ActionResponse();
	public String html = "";
	public int backgroundColor;
	public String backgroundImage = "";
	public ArrayList<Module> modules = new ArrayList<Module>();

	/**
	 * One block of a native page; ModulePageLayout.render names the types. layout is the name of
	 * the app layout a type 6 module shows.
	 */
	public static class Module {
		public int type;
		public String title = "";
		public String layout = "";
		public ModuleConfig config = new ModuleConfig();
		public ArrayList<ModuleItem> items = new ArrayList<ModuleItem>();
	}
}
