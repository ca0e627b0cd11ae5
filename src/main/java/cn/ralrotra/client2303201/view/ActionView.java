/*
 * bind builds the form rows from a ShareResponse and must run before any click, since onClick
 * reads form and the views bind created. A submit collects the row values into params, run() sends
 * them on a worker thread, and handleMessage shows the result through a handler on the main
 * looper. params and page outlive a submit, so the chooser's load-more can run run() again for the
 * next page and append to results. The static accessors give the listener classes access to
 * private state, including the picked photo and attachment URIs that choose between a GET and a
 * multipart POST.
 */
package cn.ralrotra.client2303201.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionCallbackImpl;
import unnamed.ActionDialogClickListener;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionLauncher;
import unnamed.ActionResponse;
import unnamed.AppUtils;
import unnamed.CameraCaptureClickListener;
import unnamed.CharLimitTextWatcher;
import unnamed.CheckBoxItemView;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearImageClickListener;
import unnamed.ComposeItemView;
import unnamed.EmptyEditorActionListener;
import unnamed.EmptyEditorActionListener2;
import unnamed.EmptyEditorActionListener3;
import unnamed.FilePickClickListener;
import unnamed.FirstItemClickListener;
import unnamed.HttpHelper;
import unnamed.ImagePreviewClickListener;
import unnamed.ShareResponse;
import unnamed.TextPair;

/**
 * The form the server describes (action type 3 and the share follow-up): a compose box with its
 * 140-character counter, check boxes, edit fields, a photo slot, an attachment row and action-group
 * buttons. Submit sends the fields to /content/Submit: a GET, or a multipart POST when a photo or
 * a file goes with them. Actions in the answer are offered in a chooser with load-more (the same
 * submit, next page); otherwise the answer's message is shown.
 */
public class ActionView extends ScrollView implements View.OnClickListener, Runnable, Handler.Callback {
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Also updated after a photo is taken: imageSource.sourceId is set to the photo URI.
	 */
	private ShareResponse form;
	private int shareType;
	/**
	 * Null when the form has no compose name; onClick then sends no compose field.
	 */
	private ComposeItemView compose;
	/**
	 * Kept in the same order as form.checkBoxes; onClick pairs the two lists by index to name each
	 * value. editFields and form.editFields are paired the same way.
	 */
	private ArrayList<CheckBoxItemView> checkBoxes = new ArrayList<CheckBoxItemView>();
	private ArrayList<EditText> editFields = new ArrayList<EditText>();
	private ActionItemLayout attachmentLayout;
	/**
	 * If either this or attachmentUri is non-null, run posts multipart instead of sending a GET.
	 */
	private Uri imageUri;
	private Uri attachmentUri;
	private ProgressDialog progressDialog;
	/**
	 * Bound to the main looper with this view as the callback, so handleMessage runs on the UI
	 * thread even though run works on a worker thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper(), this);
	// The fields of the last submit, and the page its next load-more asks for.
	private ArrayList<TextPair> params;
	/**
	 * Reset to 1 by each submit and incremented after each answer that has actions, so load-more
	 * asks for the following page.
	 */
	private int page;
	/**
	 * Collects actions across pages and is cleared by each new submit.
	 */
	private ArrayList<ActionItem> results = new ArrayList<ActionItem>();

	public ActionView(Context context) {
		super(context);
		// The layout is inflated as this scroll view's child.
		inflate(context, R.layout.action_view, this);
	}

	public void bind(BaseActivity activity, ActionItem action, ShareResponse form, int shareType) {
		this.activity = activity;
		this.action = action;
		this.form = form;
		this.shareType = shareType;
		// Shown by onClick before the worker starts and dismissed first thing in handleMessage.
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.wait));
		LinearLayout fields = (LinearLayout) findViewById(R.id.action_fields);
		Button submit = (Button) findViewById(R.id.action_submit);
		submit.setOnClickListener(this);
		// The compose row appears only when its name is non-empty; its send button then takes over
		// from the standalone submit button, which is hidden.
		if (form.compose.name.length() > 0) {
			// The compose box's own button submits.
			this.compose = new ComposeItemView(this, activity);
			this.compose.icon.setImageDrawable(activity.defaultAvatar);
			this.compose.editText.setHint(form.compose.title);
			this.compose.editText.setOnEditorActionListener(new EmptyEditorActionListener(this));
			this.compose.editText.addTextChangedListener(new CharLimitTextWatcher(this, this.compose));
			this.compose.editText.setText(form.compose.value);
			this.compose.sendButton.setText(R.string.form_submit);
			this.compose.sendButton.setOnClickListener(this);
			fields.addView(this.compose);
			submit.setVisibility(View.GONE);
		}
		for (ShareResponse.Field field : form.checkBoxes) {
			CheckBoxItemView item = new CheckBoxItemView(this, activity);
			item.checkBox.setText(field.title);
			item.checkBox.setChecked(field.checked);
			this.checkBoxes.add(item);
			fields.addView(item);
		}
		for (ShareResponse.Field field : form.editFields) {
			TextView label = new TextView(activity);
			label.setText(field.title);
			fields.addView(label);
			EditText edit = new EditText(activity);
			edit.setText(field.value);
			// A field with lines greater than 1 is multi-line with that minimum height (3 gives at
			// least three lines); anything else is single-line. Each kind gets its own
			// editor-action listener.
			if (field.lines > 1) {
				edit.setMinLines(field.lines);
				edit.setOnEditorActionListener(new EmptyEditorActionListener3(this));
			} else {
				edit.setSingleLine(true);
				edit.setOnEditorActionListener(new EmptyEditorActionListener2(this));
			}
			this.editFields.add(edit);
			fields.addView(edit);
		}
		// The photo row appears only when the image source has a name; its add button starts the
		// camera capture.
		if (form.imageSource.name.length() > 0) {
			findViewById(R.id.action_image_row).setVisibility(View.VISIBLE);
			Button add = (Button) findViewById(R.id.action_image_add);
			add.setText(form.imageSource.title);
			add.setOnClickListener(new CameraCaptureClickListener(this));
			findViewById(R.id.action_image_thumb).setOnClickListener(new ImagePreviewClickListener(this, form.imageSource));
			findViewById(R.id.action_image_clear).setOnClickListener(new ClearImageClickListener(this));
		}
		if (form.attachment.name.length() > 0) {
			// Left: pick a file; right: the picked file's name, a tap removes it.
			this.attachmentLayout = new ActionItemLayout(this, activity);
			((TextView) this.attachmentLayout.findViewById(R.id.action_item_text)).setText(form.attachment.title);
			this.attachmentLayout.leftPanel.setOnClickListener(new FilePickClickListener(this));
			this.attachmentLayout.button.setOnClickListener(new ClearAttachmentClickListener(this));
			// The remove button stays hidden until onActivityResult receives a picked file.
			this.attachmentLayout.button.setVisibility(View.GONE);
			fields.addView(this.attachmentLayout);
		}
		LinearLayout groups = (LinearLayout) findViewById(R.id.action_groups);
		for (ActionGroup group : form.groups) {
			Button button = new Button(activity);
			button.setText(group.title);
			// A group with a url is tagged with a callback that onClick runs. A group without a
			// url but with items opens its first item. A group with neither gets a button that
			// does nothing.
			if (group.url.length() > 0) {
				button.setTag(new ActionCallbackImpl(this, group));
				button.setOnClickListener(this);
			} else if (group.items.size() > 0) {
				button.setOnClickListener(new FirstItemClickListener(this, group));
			}
			groups.addView(button);
		}
	}

	/**
	 * A group button with a url runs its callback; the submit buttons send the form.
	 */
	@Override
	public void onClick(View view) {
		// The tag check comes first, so group buttons never submit the form.
		if (view.getTag() instanceof ActionCallback) {
			((ActionCallback) view.getTag()).onAction();
			return;
		}
		// Rebuilt on each submit in this order: the compose text, the check boxes as "1" or "0",
		// the edit fields, then ShareType.
		this.params = new ArrayList<TextPair>();
		if (this.compose != null) {
			this.params.add(new TextPair(this, this.form.compose.name, this.compose.editText.getText().toString()));
		}
		for (int i = 0; i < this.checkBoxes.size(); i++) {
			this.params.add(new TextPair(this, this.form.checkBoxes.get(i).name, this.checkBoxes.get(i).checkBox.isChecked() ? "1" : "0"));
		}
		for (int i = 0; i < this.editFields.size(); i++) {
			this.params.add(new TextPair(this, this.form.editFields.get(i).name, this.editFields.get(i).getText().toString()));
		}
		this.params.add(new TextPair(this, "ShareType", String.valueOf(this.shareType)));
		// A new submit starts the chooser again from page 1 with no earlier results.
		this.page = 1;
		this.results.clear();
		this.progressDialog.show();
		new Thread(this).start();
	}

	/**
	 * On a worker thread: sends the fields with the current page and hands the answer, or the
	 * error, to handleMessage.
	 */
	@Override
	public void run() {
		Message message = this.handler.obtainMessage();
		try {
			String url = AppUtils.actionUrl(this.activity, this.action, "/content/Submit", "");
			// A copy, so Page is added only for this request and params stays reusable by
			// load-more.
			ArrayList<TextPair> fields = new ArrayList<TextPair>(this.params);
			fields.add(new TextPair(this, "Page", String.valueOf(this.page)));
			// With no photo and no file, each field is URL-encoded and appended as &name=value to
			// the action URL; ShareType 2 adds "&ShareType=2".
			if (this.imageUri == null && this.attachmentUri == null) {
				StringBuilder query = new StringBuilder(url);
				for (TextPair field : fields) {
					query.append('&').append(URLEncoder.encode(field.first)).append('=').append(URLEncoder.encode(field.second));
				}
				message.obj = new ShareResponse(HttpHelper.request(this.activity, query.toString(), 0, false, false));
			} else {
				message.obj = new ShareResponse(post(url, fields));
			}
		} catch (Exception e) {
			// A failure is passed on as the message object instead of an answer, so handleMessage
			// can show its text.
			message.obj = e;
		}
		// The message is sent in every case, so the progress dialog is always dismissed.
		this.handler.sendMessage(message);
	}

	private String post(String url, ArrayList<TextPair> fields) throws Exception {
		String boundary = "----ActionView" + System.currentTimeMillis();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		for (TextPair field : fields) {
			// Each text field becomes its own part: a boundary line, a Content-Disposition header
			// carrying the name, a blank line, the value, then CRLF, all encoded as UTF-8.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.first + "\"\r\n\r\n"
					+ field.second + "\r\n").getBytes("UTF-8"));
		}
		// The photo part goes first, then the attachment; writeFile skips a null URI.
		writeFile(out, boundary, this.form.imageSource.name, this.imageUri);
		writeFile(out, boundary, this.form.attachment.name, this.attachmentUri);
		// The boundary followed by "--" closes the multipart body.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The whole response is read before disconnecting and decoded as UTF-8.
		copy(connection.getInputStream(), body);
		connection.disconnect();
		return body.toString("UTF-8");
	}

	private void writeFile(OutputStream out, String boundary, String name, Uri uri) throws Exception {
		if (uri == null) {
			return;
		}
		// file: URIs, such as the camera photo, are opened by path; other URIs are opened through
		// the content resolver.
		InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
				: this.activity.getContentResolver().openInputStream(uri);
		// The file name sent is the URI's last path segment, typed as application/octet-stream.
		out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
				+ uri.getLastPathSegment() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		copy(in, out);
		out.write("\r\n".getBytes("UTF-8"));
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buffer = new byte[8192];
		// Stops when read returns 0 or -1. Only the input is closed here; the caller closes the
		// output.
		for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
			out.write(buffer, 0, n);
		}
		in.close();
	}

	/**
	 * On the UI thread: an answer with actions adds them to the result chooser, anything else shows
	 * its message.
	 */
	@Override
	public boolean handleMessage(Message message) {
		this.progressDialog.dismiss();
		if (message.obj instanceof Exception) {
			AppUtils.showAlert(this.activity, this.activity.getString(R.string.alert), ((Exception) message.obj).getMessage(), R.drawable.icon_alert);
			return true;
		}
		ActionResponse status = ((ShareResponse) message.obj).status;
		// A failed answer, or one with no actions, only shows the server's message.
		if (!status.success || status.actions.size() == 0) {
			AppUtils.showAlert(this.activity, this.activity.getString(R.string.alert), status.message, R.drawable.icon_alert);
			return true;
		}
		this.results.addAll(status.actions);
		this.page++;
		ActionResponse response = new ActionResponse();
		// The chooser's listener gets every action collected so far, plus this page's noMore.
		response.actions = this.results;
		response.noMore = status.noMore;
		// The actions, then "load more" unless this was the last page, then "close".
		CharSequence[] items = new CharSequence[this.results.size() + (status.noMore ? 1 : 2)];
		for (int i = 0; i < this.results.size(); i++) {
			items[i] = this.results.get(i).title;
		}
		if (!status.noMore) {
			items[this.results.size()] = this.activity.getString(R.string.form_load_more);
		}
		items[items.length - 1] = this.activity.getString(R.string.form_close);
		new AlertDialog.Builder(this.activity).setTitle(status.message)
				.setItems(items, new ActionDialogClickListener(this, response, items)).show();
		return true;
	}

	/**
	 * BaseActivity forwards request 1 (the photo CameraCaptureClickListener had saved) and 3 (the
	 * file FileListActivity returned).
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results change nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// The photo is read from the fixed path camera.jpg in the app's files folder on external
		// storage, and only when the form has a photo slot.
		if (requestCode == 1 && this.form.imageSource.name.length() > 0) {
			File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + this.activity.getPackageName() + "/files/camera.jpg");
			this.imageUri = Uri.fromFile(file);
			this.form.imageSource.sourceId = this.imageUri.toString();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 4 decodes the thumbnail at a quarter of the width and height, one
			// sixteenth of the pixels.
			options.inSampleSize = 4;
			((ImageView) findViewById(R.id.action_image_thumb)).setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
			// The add button is swapped for the preview, which the clear listener can reverse.
			getAddImageView(this).setVisibility(View.GONE);
			getImagePreviewView(this).setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && this.attachmentLayout != null && data != null && data.getData() != null) {
			this.attachmentUri = data.getData();
			this.attachmentLayout.image.setImageResource(R.drawable.ico_file);
			// The remove button is labelled with the picked file's last path segment.
			this.attachmentLayout.button.setText(this.activity.getString(R.string.form_remove, this.attachmentUri.getLastPathSegment()));
			this.attachmentLayout.button.setVisibility(View.VISIBLE);
		}
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getCurrentAction(ActionView view) {
		return view.action;
	}

	/**
	 * The view argument is not used, and param is cast to String, so any other type throws
	 * ClassCastException.
	 */
	public static void launchAction(ActionView view, BaseActivity activity, ActionItem item, Object param) {
		ActionLauncher.startActionWithProgress(activity, item, (String) param, null, null);
	}

	public static View getAddImageView(ActionView view) {
		return view.findViewById(R.id.action_image_add);
	}

	public static View getImagePreviewView(ActionView view) {
		return view.findViewById(R.id.action_image_preview);
	}

	public static Uri setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
		return uri;
	}

	public static ActionItemLayout getAttachmentLayout(ActionView view) {
		return view.attachmentLayout;
	}

	public static Uri setAttachmentUri(ActionView view, Uri uri) {
		view.attachmentUri = uri;
		return uri;
	}

	public static ProgressDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	/**
	 * Returns the view itself: running it sends the same params again with the current page, which
	 * is how load-more fetches the next page.
	 */
	public static Runnable getLoadMoreRunnable(ActionView view) {
		return view;
	}
}
