/*
 * Dialog button listener that restarts content loading: it flags the main activity as loading,
 * then runs its load-content runnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.main;

final class ContentReloadClickListener implements DialogInterface.OnClickListener {
	private LoadContext holder;
	
	ContentReloadClickListener(LoadContext holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        AppLog.log("loadContent Start 4");
        main.setLoadingContent(this.holder.parent.activity, true);
        new Thread(main.getLoadContentRunnable(this.holder.parent.activity)).start();
	}
}
