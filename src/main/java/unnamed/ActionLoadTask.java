/*
 * Runs an action request off the main thread and shows its result. The constructor shows a
 * cancelable spinner at once. doInBackground calls fetchResult, which stores the
 * AppUtils.requestAction response in the result field. onPostExecute then runs on the main thread.
 * On success it either starts BaseActivity with the response and the action's fields as extras, or
 * adds a bound ActionView to the given layout, chosen by mode. It dismisses the spinner on every
 * path. A failed status or a thrown exception is reported through ActionLauncher.runOnHandler.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.LayoutRelative;
import cn.ralrotra.client2303201.view.ActionView;

public final class ActionLoadTask extends AsyncTask<Object, Object, Object> {
    private Context context;
    private ActionItem action;
    private Intent intent;
    /**
     * Picks what a successful load does: 0 starts the activity, 1 starts it for a result with
     * request code 60234, and any negative value adds an ActionView to layout. Other positive
     * values build the intent but start nothing.
     */
    private int mode;
    private ItemInfo innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Written on the background thread by fetchResult and read later in onPostExecute. It stays
     * null when the request throws.
     */
    private ShareResponse result;
    private int shareType;
    private String extraParam;
    private ProgressDialog progressDialog;

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchResult();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ShareResponse response = (ShareResponse) result;
        // A null result means fetchResult already reported the exception, so neither branch runs
        // and only the dismiss below happens.
        if (this.result != null && this.result.status.success) {
            if (mode >= 0) {
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("ApiFormShowList", this.result);
                intent.putExtra("ActionItem", action);
                intent.putExtra("ZID", action.zid);
                intent.putExtra("ActionID", action.actionId);
                intent.putExtra("SourceID", action.sourceId);
                intent.putExtra("ActionParam", action.actionParam);
                intent.putExtra("InnerItem", innerItem);
                intent.putExtra("ShareType", shareType);
                if (!action.keepHistory) {
                    // With FLAG_ACTIVITY_NO_HISTORY, the opened screen leaves
                    // no back-stack entry unless the action keeps history.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                if (mode == 0) {
                    context.startActivity(intent);
                } else if (mode == 1) {
                    ((Activity) context).startActivityForResult(intent, 60234);
                }
            } else {
                ActionView actionView = new ActionView(context);
                actionView.setLayoutParams(layoutParams);
                actionView.bind((BaseActivity) context, action,
                        this.result, 0);
                layout.addView(actionView);
            }
        } else if (this.result != null) {
            // A non-null result with a failed status hands its message and status to runOnHandler.
            ActionLauncher.runOnHandler((Activity) context,
                    this.result.status.message, this.result.status);
        }
        // Reached on every path, including after fetchResult has already dismissed the spinner
        // because of an exception.
        progressDialog.dismiss();
        super.onPostExecute(response);
    }

    /**
     * Creates and shows the dialog, so it must be called on the UI thread. The anIntent argument
     * is not kept, and intent starts null.
     */
    public ActionLoadTask(Context aContext, ActionItem anAction,
            Intent anIntent, String aExtraParam, int aShareType, int aMode,
            ItemInfo anInnerItem, LayoutRelative aLayout,
            RelativeLayout.LayoutParams aLayoutParams) {
        context = aContext;
        action = anAction;
        intent = null;
        mode = aMode;
        innerItem = anInnerItem;
        layout = aLayout;
        layoutParams = aLayoutParams;
        shareType = aShareType;
        extraParam = aExtraParam;

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.wait));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    /**
     * extraParam is joined to actionParam by plain concatenation, so "x" plus "y" sends "xy". On
     * an exception the spinner is dismissed, the message is reported, and the current result (null
     * on a first run) is returned.
     */
    private ShareResponse fetchResult() {
        try {
            result = AppUtils.requestAction(context, action.zid,
                    action.actionId, action.sourceId, action.actionParam
                            + extraParam, action, false);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.runOnHandler((Activity) context,
                    e.getMessage(), null);
        }
        return result;
    }
}
