/*
 * Turns an ActionItem into a background task, a started activity, a dialer or browser intent, or a
 * share request. startAction, startActionInContext and startActionWithProgress all reach
 * executeAction, which picks a path from subItemCount and then actionType. The exception is type 4
 * in startActionWithProgress, which instead shows a cancelable spinner and hands off to
 * ProgressActionTask. Launched activities always receive the ItemInfo as "InnerItem". The app's
 * own screens also receive a copy of the action with the caller's param appended. runOnHandler
 * posts a ResultDialogRunnable through the shared static handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client2303201.AlbumActivity;
import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.ImageViewerActivity;
import cn.ralrotra.client2303201.MediaPlayerActivity;
import cn.ralrotra.client2303201.MyApplication;
import cn.ralrotra.client2303201.PaylistActivity;
import cn.ralrotra.client2303201.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher {

    /**
     * Created when the class is first loaded, so it is bound to the looper of the thread that
     * loaded it; runOnHandler posts to it.
     */
    static Handler handler = new Handler();

    /**
     * method picks how a built intent is started: 0 uses startActivity, 1 uses
     * startActivityForResult with request code 60234, and any other value builds the intent but
     * starts nothing. param is appended to actionParam only in the copy sent as "ActionItem".
     */
    private static void executeAction
            (final Context context, final ActionItem action, String param, final int method, final ItemInfo item) {
        // An action with sub-items always goes to DefaultActionTask, whatever its actionType, so
        // the type switch below is skipped.
        if (action.subItemCount > 0) {
            new DefaultActionTask(context, action, null, param, method, item, null, null).execute();
        } else {
            // Set only for the app's own screens. It decides whether the action fields are
            // attached as extras, or whether the intent gets FLAG_ACTIVITY_NEW_TASK instead.
            boolean needExtra = false;

            Intent intent = null;
            switch (action.actionType) {
                // Types 1, 2 and 3 are handled entirely by their tasks and return without building
                // an intent.
                case 1:
                    new ActionLaunchTask(context, action, null, param, method, item, null, null).execute();
                    return;
                case 2:
                    new PageActionTask(context, action, null, param, method, item, null, null).execute();
                    return;
                case 3:
                    new ActionLoadTask(context, action, null, param, 0, method, item, null, null).execute();
                    return;
                case 10:
                    intent = new Intent(context, BaseActivity.class);
                    needExtra = true;
                    break;
                case 11:
                    intent = new Intent(context, ImageViewerActivity.class);
                    needExtra = true;
                    break;
                case 12:
                    intent = new Intent(context, AlbumActivity.class);
                    needExtra = true;
                    break;
                case 13:
                    intent = new Intent(context, MediaPlayerActivity.class);
                    needExtra = true;
                    break;
                case 14:
                    // launch the installed app with this package if it has a launcher activity
                    String packName = action.actionParam.replace("&PackageID=", "");
                    Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    String activityname = "";
                    AppLog.log("CheckNewService", packName);
                    PackageManager packageManager = context.getPackageManager();
                    // Lists every activity that has MAIN and LAUNCHER; the loop keeps the first
                    // one whose package matches.
                    final List<ResolveInfo> list = packageManager.queryIntentActivities(launchIntent, 0);
                    for (int i = 0; i < list.size(); i++) {
                        AppLog.log("CheckNewService", list.get(i).activityInfo.packageName);
                        if (list.get(i).activityInfo.packageName.equals(packName)) {
                            activityname = list.get(i).activityInfo.name;
                            break;
                        }
                    }
                    // An empty name means no match, so the action falls back to BaseActivity with
                    // the usual extras instead of opening the other app.
                    if (!activityname.equals("")) {
                        intent = new Intent();
                        intent.setClassName(packName, activityname);
                        // The other app's activity gets only InnerItem and FLAG_ACTIVITY_NEW_TASK,
                        // not the action extras.
                        needExtra = false;
                    } else {
                        intent = new Intent(context, BaseActivity.class);
                        needExtra = true;
                    }
                    break;
                case 15: {
                    intent = new Intent(context, PaylistActivity.class);
                    // The original action goes in a bundle here. The copy added later under the
                    // same "ActionItem" key replaces it, because putExtra after putExtras
                    // overwrites the key.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ActionItem", action);
                    intent.putExtras(bundle);
                    needExtra = true;
                    break;
                }
                // Type 16 leaves intent null, so nothing is launched.
                case 16:
                    break;
                case 100:
                    Uri uri = null;
                    // sourceId holds the number. ACTION_DIAL opens the dialer with it filled in
                    // but does not place the call.
                    uri = Uri.parse("tel:" + action.sourceId);
                    intent = new Intent(Intent.ACTION_DIAL, uri);
                    break;
                case 101:
                // Both types open sourceId as a URI with whatever app handles ACTION_VIEW, in a
                // new task.
                case 102:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(action.sourceId));
                    break;
                case 103: {
                    intent = new Intent(context, CaptureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ActionItem", action);
                    intent.putExtras(bundle);
                    needExtra = true;
                    break;
                }
                case 104:
                case 105:
                    // When wxApi is null, the check is skipped and the share is still attempted.
                    // Only a client reported as missing stops it, with the no-client message
                    // posted through runOnHandler; this path casts context to Activity.
                    if (MyApplication.wxApi != null) {
                        boolean userWxClient = MyApplication.wxApi.isWXAppInstalled();
                        if (!userWxClient) {
                            runOnHandler((Activity) context, context.getString(R.string.toast_no_weixin), null);
                            return;
                        }
                    }
                    // The last argument is true for type 105 and false for type 104.
                    new WeChatShareTask(action.imageUrl, action.sourceId,
                            action.description, action.title, action.actionType == 105).execute();
                    return;
                default:
                    break;
            }

            // Types that set no intent, including 16 and unknown types, end here with nothing
            // launched.
            if (intent != null) {
                intent.putExtra("InnerItem", item);

                if (needExtra) {
                    // The copy leaves the stored action unchanged while the launched screen sees
                    // actionParam + param. For example, actionParam "&id=5" and param "&p=2" give
                    // "&id=5&p=2". The separate "ActionParam" extra still holds the value without
                    // param.
                    ActionItem copy = action.copy();
                    copy.actionParam = action.actionParam + param;
                    intent.putExtra("ActionItem", copy);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    // Without keepHistory, the launched screen is not kept on the back stack once
                    // the user leaves it.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    boolean pinned = action.pinned;
                } else {
                    // Intents for other apps start in a new task. setFlags replaces any flags set
                    // earlier.
                    int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    intent.setFlags(flags);
                }
                if (method == 0) {
                    context.startActivity(intent);
                } else if (method == 1) {
                    ((Activity) context).startActivityForResult(intent, 60234);
                }
            }
        }
    }

    /**
     * Casts context to Activity and passes no options. A type 4 action therefore reaches
     * ProgressActionTask with null options. Always returns 0.
     */
    public static int startAction(Context context, ActionItem action, ItemInfo parentItem) {
        return startActionWithProgress((Activity) context, action, "", null, parentItem);
    }

    /**
     * Starts activities with plain startActivity (method 0). Type 4 has no case of its own here,
     * so it falls to the default branch and launches nothing unless the action has sub-items.
     * Always returns 0.
     */
    public static int startActionInContext(Context context, ActionItem action, ItemInfo item) {
        executeAction(context, action, "", 0, item);
        return 0;
    }

    public static int startActionWithProgress
            (final Activity context, final ActionItem action,
             String param, ActionOption[] options, final ItemInfo item) {
        // Every type except 4 goes through executeAction with method 1, so launched screens report
        // back with request code 60234.
        if (action.actionType != 4) {
            executeAction(context, action, param, 1, item);
        } else if (action.actionType == 4) {
            // The user can dismiss the dialog with back or with a touch outside it. The dialog is
            // passed to ProgressActionTask, which runs on its own thread via start().
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(context.getString(R.string.message_requesting));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            new ProgressActionTask(options, context, action, param, item, dialog).start();
        }
        return 0;
    }

    /**
     * children must hold ActionItem objects, and one extra row with the cancel text is appended
     * last. For 3 children the list has 4 rows: indexes 0 to 2 are actions and index 3 is cancel.
     * ActionChoiceListener gets the same array.
     */
    public static void showActionChooser(Activity context, ArrayList children, final ItemInfo parentItem) {
        CharSequence[] seqArray = new CharSequence[children.size() + 1];
        for (int i = 0; i < children.size(); i++) {
            seqArray[i] = ((ActionItem) children.get(i)).title;
        }
        seqArray[seqArray.length - 1] = context.getString(R.string.button_text_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.message_title_select_item));
        builder.setItems(seqArray, new ActionChoiceListener(seqArray, context, children, parentItem));
        // Any exception from creating or showing the dialog is swallowed, leaving no dialog on
        // screen.
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Passes pageId to ItemLoadTask.execute; all handling of the loaded result happens in that
     * task.
     */
    public static void loadItemDetail(Activity activity, long pageId) {
        ItemLoadTask loadTask = new ItemLoadTask(activity);
        loadTask.execute(pageId);
    }

    /**
     * execute receives params first and url second.
     */
    public static void sendRequest(Activity activity, String url, String params) {
        FormSubmitTask submitTask = new FormSubmitTask(activity);
        submitTask.execute(params, url);
    }

    /**
     * The runnable runs on the handler's thread whatever thread calls this. The no-client share
     * path passes a null callback.
     */
    static void runOnHandler(Activity activity, String message, ActionResponse callback) {
        handler.post(new ResultDialogRunnable(callback, activity, message));
    }
}
