package unnamed;

import android.net.Uri;

import java.io.Serializable;

/**
 * One action the server offers: what to open (actionType, listStyle) and the request inputs that
 * go with it (zid, actionId, sourceId, actionParam).
 */
public class ActionItem implements Serializable, Cloneable {
	public String zid = "";
	public String actionId = "";
	public String sourceId = "";
	// A "&key=value" query fragment appended to the action's requests.
	public String actionParam = "";
	public String paramId = "";
	// Server root override; empty uses the app's server_url.
	public String server = "";
	public String zidExtra = "";
	public int cacheTime;
	public String uiControl = "";
	public int resultType;
	public int actionType;
	public int listStyle;
	public int subItemCount;
	public boolean keepHistory;
	public boolean pinned;
	public boolean isDefault;
	public boolean hidden;
	public int kind;
	public int code;
	public int displayType;
	public int displayMode;
	public String title = "";
	public String description = "";
	public String imageUrl = "";
	public String iconUrl = "";
	public ActionUrl actionUrl;

	public ActionItem() {
	}

	/**
	 * Reads the action from a URL template's query: ActionType, ZID, ActionID, SourceID, ListStyle
	 * and Title; every other parameter goes into actionParam.
	 */
	public ActionItem(ActionUrl url) {
		this.actionUrl = url;
		Uri uri = Uri.parse(url.url);
		StringBuilder param = new StringBuilder();
		for (String name : uri.getQueryParameterNames()) {
			String value = uri.getQueryParameter(name);
			if (name.equals("ActionType")) {
				this.actionType = Integer.parseInt(value);
			} else if (name.equals("ListStyle")) {
				this.listStyle = Integer.parseInt(value);
			} else if (name.equals("ZID")) {
				this.zid = value;
			} else if (name.equals("ActionID")) {
				this.actionId = value;
			} else if (name.equals("SourceID")) {
				this.sourceId = value;
			} else if (name.equals("Title")) {
				this.title = value;
			} else {
				param.append("&").append(name).append("=").append(Uri.encode(value));
			}
		}
		this.actionParam = param.toString();
	}

	public final ActionItem copy() {
		try {
			return (ActionItem) super.clone();
		} catch (CloneNotSupportedException e) {
			return this;
		}
	}

	public final String getId() {
		return this.actionId;
	}
}
