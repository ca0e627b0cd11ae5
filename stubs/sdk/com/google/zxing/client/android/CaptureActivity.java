/*
 * Stand-in for zxing's scanner screen (com.google.zxing.client.android.CaptureActivity), which no
 * registry serves under this name. A scanner needs the camera, a device that is not rebuilt: this
 * screen only says that it would scan; back closes it with RESULT_CANCELED.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("The camera would scan a QR code here.");
		setContentView(text);
	}
}
