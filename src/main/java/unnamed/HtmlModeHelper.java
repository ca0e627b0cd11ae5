/*
 * Holds no state; its constructor takes the HTML mode activity and stores nothing from it.
 */
package unnamed;

import cn.ralrotra.client2303201.HtmlModeActivity;

public final class HtmlModeHelper {

	public HtmlModeHelper(HtmlModeActivity htmlModeActivity) {
	}

}
