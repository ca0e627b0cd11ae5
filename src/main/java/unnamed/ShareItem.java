/*
 * One share option: an icon resource, label text and the type code that ShareTask sends as
 * sharetype.
 */
package unnamed;

import cn.ralrotra.client2303201.ShareActivity;

public final class ShareItem {
	Integer iconRes;
	String label;
	int type;

	public ShareItem(ShareActivity activity, Integer iconRes,
			String label, int type) {
		this.iconRes = iconRes;
		this.label = label;
		this.type = type;
	}
}
