/*
 * Footer click handler for a paged list: it disables further footer clicks, hides the footer's
 * title and summary, shows its item_more view, advances the page and fetches that page on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CListFullView;

final class ExpandViewClickListener implements View.OnClickListener {
	private ListFullAdapter owner;
	
	ExpandViewClickListener(ListFullAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		CListFullView.setFooterClickable(this.owner.listView, false);
        v.findViewById(R.id.item_title).setVisibility(View.GONE);
        v.findViewById(R.id.item_summary).setVisibility(View.GONE);
        v.findViewById(R.id.item_more).setVisibility(View.VISIBLE);
        CListFullView.nextPage(this.owner.listView);
        new Thread(CListFullView.getLoadTask(this.owner.listView)).start();
	}

}
