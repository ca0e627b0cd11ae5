/*
 * Inflates the file list layout into itself and stores its ListView on the activity. It then calls
 * loadList(null, null) and shows the filesystem root "/" with its listing. The ListView is
 * assigned before either activity call runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.FileListActivity;
import cn.ralrotra.client2303201.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout {

	public FileListLayout(FileListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.filelist, this);
		
		activity.listView = (ListView)findViewById(R.id.filelistview);

    	activity.loadList(null, null);
    	
    	File rootDirectory = new File("/");
    	// File.listFiles() returns null when "/" cannot be listed, and that null is passed on
    	// unchanged.
    	FileListActivity.showDirectory(activity, "/", rootDirectory.listFiles());
	}

}
