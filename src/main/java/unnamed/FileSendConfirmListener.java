package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * OK of the send-file dialog: returns the file to the caller and closes the browser.
 */
final class FileSendConfirmListener implements DialogInterface.OnClickListener {
	private FileItemClickListener owner;
	private String path;

	FileSendConfirmListener(FileItemClickListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent data = new Intent();
		data.setData(Uri.fromFile(new File(this.path)));
		data.putExtra("path", this.path);
		this.owner.adapter.activity.setResult(Activity.RESULT_OK, data);
		this.owner.adapter.activity.finish();
	}
}
