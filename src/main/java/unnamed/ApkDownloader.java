package unnamed;

import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2303201.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Fetches the Alipay plugin to the given path on a worker thread, as Alipay's plugin flow does
 * (from the asset alipay_plugin.apk that a build may ship), then, back on the UI thread, offers
 * it for install. Without the plugin, or when the system refuses the install, the user is told.
 */
final class ApkDownloader implements Runnable {
	private AlipayInstaller installer;
	private String path;
	private boolean fetched;
	private boolean done;

	ApkDownloader(AlipayInstaller installer, String path) {
		this.installer = installer;
		this.path = path;
	}

	public final void run() {
		if (!this.done) {
			try {
				InputStream in = this.installer.context.getAssets().open("alipay_plugin.apk");
				FileOutputStream out = new FileOutputStream(this.path);
				byte[] buffer = new byte[8192];
				for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
				this.fetched = true;
			} catch (Exception e) {
				AppLog.log("ApkDownloader", String.valueOf(e));
			}
			this.done = true;
			this.installer.context.runOnUiThread(this);
			return;
		}
		this.installer.progressDialog.dismiss();
		try {
			if (!this.fetched) {
				throw new Exception(this.path);
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(this.path)), "application/vnd.android.package-archive");
			this.installer.context.startActivity(intent);
		} catch (Exception e) {
			AppUtils.showAlert(this.installer.context, this.installer.context.getString(R.string.alert),
					this.installer.context.getString(R.string.alipay_plugin_missing), R.drawable.ico_error);
		}
	}
}
