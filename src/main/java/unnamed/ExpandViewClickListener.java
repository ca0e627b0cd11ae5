package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CListFullView;

final class ExpandViewClickListener implements View.OnClickListener {
	private ListFullAdapter owner;
	
	ExpandViewClickListener(ListFullAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// Makes the footer unclickable and swaps its views before loading; nextPage is called
		// before the load thread starts.
		CListFullView.setFooterClickable(this.owner.listView, false);
        v.findViewById(2131296425).setVisibility(View.GONE);
        v.findViewById(2131296438).setVisibility(View.GONE);
        v.findViewById(2131296440).setVisibility(View.VISIBLE);
        CListFullView.nextPage(this.owner.listView);
        new Thread(CListFullView.getLoadTask(this.owner.listView)).start();
	}

}
