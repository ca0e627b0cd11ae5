/*
 * Shows an about dialog with the app icon, the app name as title and the installed version name,
 * which is looked up when the option is tapped.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2303201.OptionListActivity;
import cn.ralrotra.client2303201.R;

/**
 * Option 4, about: shows the application's name and version.
 */
final class ItemClickListener4 implements View.OnClickListener {
	private OptionListAdapter adapter;

	ItemClickListener4(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		OptionListActivity activity = this.adapter.activity;
		String version = "";
		// If the package lookup throws, the version stays empty and the dialog still opens.
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.label_version) + "：" + version)
				.setPositiveButton(R.string.btn_ok, null).show();
	}
}
