/*
 * Click handler for one payment-method row that reads the row's PayOrderInfo code and starts
 * payment. Code 2 shows a progress dialog and starts a PayTask. Code 1 first checks whether the
 * plugin package is installed. If it is absent, the handler shows a progress dialog and downloads
 * the plugin on a background thread; otherwise it starts a PayTask. Other codes do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import cn.ralrotra.client2303201.PaylistActivity;

import java.util.List;

final class PayItemClickListener implements View.OnClickListener {
	private PayListAdapter adapter;
	/**
	 * Index into the adapter's item list, fixed when the row view is built.
	 */
	private int position;

	PayItemClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		switch (((PayOrderInfo) this.adapter.items.get(position)).code) {
		default:
			break;
		case 2:
			PaylistActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(
					this.adapter.activity, "",
					adapter.activity.getString(2131165252)));
			PayTask payTask = new PayTask(adapter.activity,
					adapter.activity.orderInfo, adapter.context,
					((PayOrderInfo) adapter.items.get(position)).code);
			payTask.execute();
			break;
		case 1:
			// Alipay needs its plugin: download it when missing, otherwise pay right away
			AlipayInstaller installer = new AlipayInstaller(this.adapter.activity);
			boolean pluginInstalled = false;
			PackageManager pkgManager = installer.context
					.getPackageManager();
			List<PackageInfo> infos = pkgManager.getInstalledPackages(0);
			// Linear scan of every installed package with a case-insensitive name match, stopping
			// at the first hit.
			for (int i = 0; i < infos.size(); i++) {
				String name = infos.get(i).packageName;
				if (!name.equalsIgnoreCase("com.alipay.android.app"))
					continue;
				pluginInstalled = true;
				break;
			}
			if (pluginInstalled == false) {
				// The download target is temp.apk in the app's cache directory.
				String str1 = installer.context.getCacheDir().getAbsolutePath()
						+ "/temp.apk";
				installer.progressDialog = AppUtils.showProgress(installer.context, null,
						installer.context.getString(2131165192), false);
				new Thread(new ApkDownloader(installer, str1)).start();
			}
			if (pluginInstalled == true) {
				PayTask payTask1 = new PayTask(this.adapter.activity,
						this.adapter.activity.orderInfo, this.adapter.context,
						((PayOrderInfo) this.adapter.items.get(position)).code);
				payTask1.execute();
			}
			break;
		}
	}
}
