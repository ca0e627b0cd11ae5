/*
 * Opens FileListActivity for a result with the extended flag set; the chosen file comes back to
 * the ActionView's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.FileListActivity;
import cn.ralrotra.client2303201.view.ActionView;

public final class FilePickClickListener implements android.view.View.OnClickListener {
    public FilePickClickListener(ActionView view)
	{
		this.view = view;
    }
    
    private ActionView view;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(view.getContext(),  FileListActivity.class);
		intent.putExtra("isExtends", true);
        ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}
    
}
