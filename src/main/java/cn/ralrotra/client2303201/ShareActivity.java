/*
 * Lists the share targets for one item. onCreate takes the item from the inherited action and the
 * title, image URL and description from the extras, any of which is null when absent. It then
 * fills a list with three fixed entries numbered 1 to 3 and gives item clicks to
 * ShareItemClickListener. The progress dialog, the server's answer, the sharing flag and the
 * handler are private fields that the listener classes read and write through the static
 * accessors. showMessage closes the spinner, if one was set, before showing its alert.
 */
package cn.ralrotra.client2303201;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ShareDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareListAdapter;
import unnamed.ShareResponse;

/**
 * Offers the share targets (WeChat friends, WeChat moments, this site) for the item in the
 * extras ActionItem, Title, ImageURL and Description. A pick posts the share to the server, which
 * answers with the follow-up form.
 */
public class ShareActivity extends BaseActivity {
	private ActionItem actionItem;
	private String shareTitle;
	private String imageUrl;
	private String description;
	private ArrayList shareItems = new ArrayList();
	private ProgressDialog progressDialog;
	private ShareResponse shareResponse;
	/**
	 * False until setSharing changes it.
	 */
	private boolean sharing;
	/**
	 * Made with the activity, so it posts to the UI thread's looper.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		this.actionItem = this.action;
		this.shareTitle = intent.getStringExtra("Title");
		this.imageUrl = intent.getStringExtra("ImageURL");
		this.description = intent.getStringExtra("Description");
		setHeaderTitle(getString(R.string.share_title), null);
		// The last argument numbers the target: 1 for the first WeChat entry, 2 for the second, 3
		// for the site; the list shows them in that order.
		this.shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		this.shareItems.add(new ShareItem(this, R.drawable.share_timeline, getString(R.string.share_timeline), 2));
		this.shareItems.add(new ShareItem(this, R.drawable.icon, getString(R.string.share_site), 3));
		ListView list = new ListView(this);
		list.setAdapter(new ShareListAdapter(this, this, this.shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		this.container.addView(list);
	}

	/**
	 * Shows a message in an alert, closing the share spinner first.
	 */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog exists only after setProgressDialog, so a message shown before any share
		// would otherwise hit null.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// The alert is built on the given context, not on the activity; its OK goes to
		// ShareDialogClickListener with the activity.
		new AlertDialog.Builder(context).setTitle(R.string.alert).setMessage(message)
				.setPositiveButton(R.string.btn_ok, new ShareDialogClickListener(activity)).show();
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.shareTitle;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static ArrayList getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static ProgressDialog setProgressDialog(ShareActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}

	public static ShareResponse getShareResponse(ShareActivity activity) {
		return activity.shareResponse;
	}

	public static ShareResponse setShareResponse(ShareActivity activity, ShareResponse response) {
		activity.shareResponse = response;
		return response;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	/**
	 * Returns the value it stored.
	 */
	public static boolean setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
		return sharing;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
