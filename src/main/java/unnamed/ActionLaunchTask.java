/*
 * Loads a list for an ActionItem on a background thread, then either opens BaseActivity with the
 * result or builds a list view inside a given layout. The constructor shows a spinner dialog at
 * once, so the task must be created on the UI thread. doInBackground calls loadListData, which
 * stores the list in the result field, and onPostExecute reads that field rather than its
 * argument. A failed or empty load is reported through ActionLauncher.runOnHandler, and the dialog
 * is dismissed at the end of onPostExecute in every case.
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
import cn.ralrotra.client2303201.view.CListFullView;
import cn.ralrotra.client2303201.view.CListGalleryView;
import cn.ralrotra.client2303201.view.CListGridImgTxtView;
import cn.ralrotra.client2303201.view.CListGridView;
import cn.ralrotra.client2303201.view.CListMapView;
import cn.ralrotra.client2303201.view.CListView;
import cn.ralrotra.client2303201.view.CShakeView;

public final class ActionLaunchTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private Intent intent;
	private ProgressDialog progressDialog;
	private String actionParam;
	private ListInfo result;
	/**
	 * Selects what a usable result does: 0 starts BaseActivity, 1 starts it for a result, any
	 * other value of 0 or more builds the intent but starts nothing, and a negative value adds a
	 * view to layout.
	 */
	private int mode;
	private ItemInfo innerItem;
	/**
	 * Parent that receives the list view when mode is negative; params are set on that view before
	 * it is added.
	 */
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;

	public ActionLaunchTask(Context context, ActionItem action, Intent intent, String actionParam, int mode, ItemInfo innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		// The intent field stays null until onPostExecute builds one.
		this.intent = null;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.params = params;
		this.actionParam = actionParam;
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.progress_dlg_message));
		// Cancelling only hides the dialog; the load keeps running and onPostExecute still acts on
		// its result.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	/**
	 * Runs off the UI thread; the same object is kept in result, which onPostExecute reads.
	 */
	protected ListInfo doInBackground(Object... as) {
		return this.loadListData();
	}

	protected void onPostExecute(Object object) {
		// A result is usable only when its status reports success and items or extraItems has at
		// least one entry, so 0 items and 2 extra items still proceed.
		if (this.result != null && this.result.status.success && (this.result.items.size() > 0 || this.result.extraItems.size() > 0)) {
             
			if (this.mode >= 0) {
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("ListInfo", this.result);
				this.intent.putExtra("ActionItem", this.action);
				this.intent.putExtra("ZID", this.action.zid);
				this.intent.putExtra("ActionID", this.action.actionId);
				this.intent.putExtra("SourceID", this.action.sourceId);
				// actionParam here is read from the action, not from the actionParam given to the
				// constructor, which is used only for loading.
				this.intent.putExtra("ActionParam", this.action.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
	            // Without keepHistory the new activity is flagged NO_HISTORY, so it does not stay
	            // on the back stack after the user leaves it.
	            if (!this.action.keepHistory) {
	                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	            }
	            // Mode 1 needs the context to be an Activity, since it is cast for
	            // startActivityForResult with request code 60234.
	            if (this.mode == 0) {
	            	this.context.startActivity(this.intent);
	            }
	            else if (this.mode == 1) {
	            	((Activity)this.context).startActivityForResult(this.intent, 60234);
	            }
			}
			else {
		        // listStyle selects the view: 1 grid, 2 gallery, 3 image-and-text grid, 4 full
		        // list, 10 a map, and 11, 12, 18 and 19 a CShakeView; 5, 6 and any other value use
		        // CListView. Every branch casts the context to BaseActivity.
		        switch (this.action.listStyle) {
		            default:
		                CListView defaultList = new CListView(this.context);
		                defaultList.setLayoutParams(this.params);
		                defaultList.bindData((BaseActivity)this.context, this.action, this.result);
		                this.layout.addView(defaultList);
		                break;
		            case 1:
		            	CListGridView gridView = new CListGridView(this.context);
		                gridView.setLayoutParams(this.params);
		                gridView.bindData((BaseActivity)this.context, this.action, this.result);
		                this.layout.addView(gridView);
		                break;
		            case 2:
		            	CListGalleryView galleryView = new CListGalleryView(this.context);
		                galleryView.setLayoutParams(this.params);
		                galleryView.bindData((BaseActivity)this.context, this.action, this.result);
		                this.layout.addView(galleryView);
		                break;
		            case 3:
		            	CListGridImgTxtView gridImg = new CListGridImgTxtView(this.context);
		                gridImg.setLayoutParams(this.params);
		                gridImg.bindData((BaseActivity)this.context, this.action, this.result);
		                this.layout.addView(gridImg);
		                break;
		            case 4:
		            	CListFullView fullList = new CListFullView(this.context);
		                fullList.setLayoutParams(this.params);
		                fullList.bindData((BaseActivity)this.context, this.action, this.result);
		                this.layout.addView(fullList);
		                break;
		            case 5:
		            	CListView videolist = new CListView(this.context);
		                videolist.setLayoutParams(this.params);
		                videolist.bindData((BaseActivity)this.context, this.action, this.result);
		                this.layout.addView(videolist);
		                break;
		            case 6:
		            	CListView visitlist = new CListView(this.context);
		                visitlist.setLayoutParams(this.params);
		                visitlist.bindData((BaseActivity)this.context, this.action, this.result);
		                this.layout.addView(visitlist);
		                break;
		            case 10:
		                // Only the resource value "1" selects CListMapView, which binds without
		                // the action; any other value falls back to CListView.
		                if (this.context.getString(R.string.poi_support_flag).equals("1")) {
		                    CListMapView maplist = new CListMapView(this.context);
		                    maplist.setLayoutParams(this.params);
		                    maplist.bindData((BaseActivity)this.context, this.result);
		                    this.layout.addView(maplist);
		                }
		                else {
		                	CListView locationlist = new CListView(this.context);
		                    locationlist.setLayoutParams(this.params);
		                    locationlist.bindData((BaseActivity)this.context, this.action, this.result);
		                    this.layout.addView(locationlist);
		                }
		                break;
		            case 11:
		            case 12:
		            case 18:
		            case 19:
		            	CShakeView shakeview = new CShakeView(this.context);
		                shakeview.setLayoutParams(this.params);
		                // CShakeView receives the action only, not the loaded result.
		                shakeview.bindData((BaseActivity)this.context, this.action);
		                this.layout.addView(shakeview);
		                break;
		        }				
			}
		}
		else if (this.result != null){
			ActionLauncher.runOnHandler((Activity) this.context, this.result.status.message,this.result.status);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(object);
	}

	private ListInfo loadListData() {
		
		try {
			// The fixed arguments 1, 0 and false are passed to AppUtils.loadList as they stand.
			this.result = AppUtils.loadList(context, this.action, this.actionParam, 1, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
			ActionLauncher.runOnHandler((Activity) this.context, e.getMessage(), null);
		}
		return this.result;
	}
}
