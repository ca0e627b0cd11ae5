package unnamed;

import android.app.ProgressDialog;

import cn.ralrotra.client2303201.PaylistActivity;

/**
 * Fetches and installs the Alipay plugin (package com.alipay.android.app) when a pick needs it;
 * the progress dialog shows while ApkDownloader works.
 */
public final class AlipayInstaller {
	PaylistActivity context;
	ProgressDialog progressDialog;

	public AlipayInstaller(PaylistActivity activity) {
		this.context = activity;
	}
}
