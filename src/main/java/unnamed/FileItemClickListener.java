/*
 * Handles a tap on one row of the file list, reading the row's path from the activity's path list
 * at the stored position. Row 0 climbs to the parent directory, a directory row opens that
 * directory, and a file row opens an OK/Cancel dialog. Paths are shown through
 * FileListActivity.showDirectory, which gets the new directory path and its listing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2303201.FileListActivity;
import cn.ralrotra.client2303201.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {

	final FileListAdapter adapter;
	private int position;
	
	FileItemClickListener(FileListAdapter fileListAdapter, int position)
	{
		this.adapter = fileListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		int position = this.position;
		// A stored position at or past the end of the current path list is ignored, so an old row
		// never indexes beyond the list.
		if (FileListActivity.getPaths(this.adapter.activity).size() > this.position)
		{
			if (this.position == 0)
			{
				//返回上一级
				File file = new File((String) FileListActivity.getPaths(this.adapter.activity).get(position));
				// At the filesystem root getParent() is null, so tapping the up row there does
				// nothing.
				if (file.getParent() != null)
				{
					FileListActivity.showDirectory(this.adapter.activity, file.getParent(), file.getParentFile().listFiles());
				}
			}
			else
			{
				File file = new File((String) FileListActivity.getPaths(this.adapter.activity).get(position));
				if (file.isDirectory())
				{
					//切换到子目录
					FileListActivity.showDirectory(this.adapter.activity, file.getAbsolutePath(), file.listFiles());
				}
				else
				{
					String filename = (String) FileListActivity.getPaths(this.adapter.activity).get(position);
					// Nothing is sent from here; the chosen filename goes only to the positive
					// button's listener, while the negative one gets just this listener.
					new AlertDialog.Builder(v.getContext()).setIcon(R.drawable.opt)
			        .setTitle(R.string.alert)
			        .setMessage(R.string.sendtotaskmsg) 
			        .setPositiveButton(R.string.ok, new FileSendConfirmListener(this, filename))
			        .setNegativeButton(R.string.cancel, new FileSendCancelListener(this))
			        .show();
				}
			}
		}
	}

}
