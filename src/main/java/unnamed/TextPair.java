/*
 * Simple holder for two strings, first and second, each set once by the constructor and writable
 * through public fields.
 */
package unnamed;

import cn.ralrotra.client2303201.view.ActionView;

public final class TextPair {
	public String first;
	public String second;
	
	public TextPair(ActionView view, String first, String second) {
		this.first = first;
		this.second = second;
	}

}
