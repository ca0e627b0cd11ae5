package cn.ralrotra.client2303201.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.ralrotra.client2303201.R;

import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.ResultDialogClickListener;

/**
 * Shows the result of an action as a dialog: the return code and status, and OK. With a
 * UIControl result type, OK answers the opening screen; without one it starts the action that
 * came with the result.
 */
public class AlertDialogActivity extends Activity {
	private ActionItem action;
	private String uiControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		this.uiControl = getIntent().getStringExtra("UIControl");
		new AlertDialog.Builder(this).setIcon(R.drawable.icon_alert).setTitle(getIntent().getStringExtra("Status"))
				.setMessage(getIntent().getStringExtra("ReturnCode"))
				.setPositiveButton(R.string.btn_ok, new ResultDialogClickListener(this))
				.setOnKeyListener(new BackKeyListener(this)).show();
	}

	public static boolean hasResult(AlertDialogActivity activity) {
		return activity.uiControl != null && !activity.uiControl.equals("");
	}

	public static int getResultType(AlertDialogActivity activity) {
		return Integer.parseInt(activity.uiControl);
	}

	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
