package unnamed;

import java.io.Serializable;

/**
 * A URL that stands for an action, such as a search template with its keyword filled in.
 */
public class ActionUrl implements Serializable {
	public String url = "";

	public ActionUrl() {
	}

	public ActionUrl(String url) {
		this.url = url;
	}
}
