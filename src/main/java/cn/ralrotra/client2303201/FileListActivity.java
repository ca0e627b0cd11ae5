package cn.ralrotra.client2303201;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * The file browser, from "/": the first row goes up, a folder opens, and a file, once the send is
 * confirmed, goes back to the caller (its Uri as the data, its path as the "path" extra).
 */
public class FileListActivity extends Activity {
	public ListView listView;
	// The folder shown, then its entries.
	private ArrayList<String> paths = new ArrayList<String>();
	private FileListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FileListLayout(this, this));
	}

	/**
	 * Lists a folder's entries, sorted by name; with no folder the list is empty.
	 */
	public void loadList(String path, File[] files) {
		if (this.adapter == null) {
			this.adapter = new FileListAdapter(this, this, this.paths);
			this.listView.setAdapter(this.adapter);
		}
		this.paths.clear();
		if (path != null) {
			this.paths.add(path);
			if (files != null) {
				Arrays.sort(files);
				for (File file : files) {
					this.paths.add(file.getAbsolutePath());
				}
			}
		}
		this.adapter.notifyDataSetChanged();
	}

	public static ArrayList getPaths(FileListActivity activity) {
		return activity.paths;
	}

	public static void showDirectory(FileListActivity activity, String path, File[] files) {
		activity.setTitle(path);
		activity.loadList(path, files);
	}
}
