/*
 * Shows one person's page from the person_detail_page layout and runs its load cycle through
 * helper objects. bindData stores the activity and action, registers a reload callback on the
 * activity and starts the first load. refreshDetail shows a progress dialog and runs the shared
 * load runnable on a new thread. bindDetail turns the loaded JSON into a PersonDetail and posts
 * the filling of the views to the handler, while handleStatus handles a failed status. The static
 * accessors let those helpers read and write the private state and reach the child views.
 */
package cn.ralrotra.client2303201.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.AppUtils;
import unnamed.ChoiceClickListener;
import unnamed.PersonDetail;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailLoader;
import unnamed.PopulateDetailRunnable;
import unnamed.StatusChooser;
import unnamed.WeiboSession;

/**
 * A person's page (page type 2): avatar, name, gender, place and introduction, the counts of
 * posts, followings and followers, relation and message buttons, and the person's posts, loaded
 * for the action on a worker thread.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private WeiboSession detail;
	/**
	 * Read and set by the helpers through isLoading and setLoading.
	 */
	private boolean loading;
	/**
	 * Built with the view, so it posts to the looper of the thread that constructs the view;
	 * bindDetail relies on this to get from the loading thread back to that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Replaced on every refreshDetail and dismissed in handleStatus, so handleStatus needs a load
	 * to have been started first.
	 */
	private ProgressDialog progressDialog;
	/**
	 * The same instance is handed to a new Thread on every refresh.
	 */
	private Runnable loadRunnable = new PersonDetailLoader(this);

	public PersonDetailPageView(Context context) {
		super(context);
		// Inflating with this view as root attaches the layout's children here, so the
		// findViewById getters below can find them.
		inflate(context, R.layout.person_detail_page, this);
	}

	public void bindData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		// Replaces any callback the activity held before.
		activity.reloadCallback = new PersonDetailLoadCallback(this);
		// The activity and action are stored before this first load starts.
		refreshDetail(this, activity);
	}

	/**
	 * Loads the page again, with the progress dialog showing.
	 */
	public static void refreshDetail(PersonDetailPageView view, BaseActivity activity) {
		// The dialog is cancelable, and its message comes from the string resources.
		view.progressDialog = AppUtils.showProgress(activity, null, activity.getString(R.string.progress_dlg_message), true);
		// The load runs off the UI thread.
		new Thread(view.loadRunnable).start();
	}

	/**
	 * On the loading thread: reads the person from the content, then shows it on the UI thread.
	 */
	public static void bindDetail(PersonDetailPageView view, BaseActivity activity, Object content) throws Exception {
		PersonDetail person = new PersonDetail();
		// Content that is not a JSONObject throws ClassCastException to the caller; only keys
		// matching public, non-static, non-final fields with non-null values are copied, and other
		// fields keep their defaults.
		AppUtils.bind(person, (JSONObject) content);
		// Views may only be changed on the UI thread, so the filling is posted rather than run
		// here.
		view.handler.post(new PopulateDetailRunnable(view, person, activity));
	}

	/**
	 * A failed status: the flag is cleared so that Retry can load again, and the choices are offered.
	 */
	public void handleStatus(BaseActivity activity, ActionResponse status) {
		loading = false;
		progressDialog.dismiss();
		// The same array goes to the dialog and the listener, so a clicked index matches the row
		// shown.
		CharSequence[] items = StatusChooser.items(activity, status);
		StatusChooser.dialog(activity, status).setItems(items, new ChoiceClickListener(this, status, activity, items)).show();
	}

	/**
	 * These static getters and setters expose private state to helper classes in another package.
	 */
	public static BaseActivity getHostActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.action;
	}

	public static WeiboSession getDetail(PersonDetailPageView view) {
		return view.detail;
	}

	/**
	 * Each setter returns the value it stores, so a call can be used inside an expression.
	 */
	public static WeiboSession setDetail(PersonDetailPageView view, WeiboSession detail) {
		view.detail = detail;
		return detail;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static boolean setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView view) {
		return view.loadRunnable;
	}

	/**
	 * Read fresh from the display metrics on each call, so the value changes with rotation.
	 */
	public static int getScreenWidth(PersonDetailPageView view) {
		return view.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Each of these getters runs a new findViewById search and returns null if the layout lacks
	 * the id.
	 */
	public static View getHeaderLayout(PersonDetailPageView view) {
		return view.findViewById(R.id.person_header);
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return (ImageView) view.findViewById(R.id.person_avatar);
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_name);
	}

	public static View getGenderView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_gender);
	}

	public static TextView getLocationView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_location);
	}

	public static TextView getIntroView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_intro);
	}

	public static View getPostsBox(PersonDetailPageView view) {
		return view.findViewById(R.id.person_posts);
	}

	public static TextView getPostsCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_posts_count);
	}

	public static TextView getPostsLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_posts_label);
	}

	public static View getFollowingBox(PersonDetailPageView view) {
		return view.findViewById(R.id.person_following);
	}

	public static TextView getFollowingCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_following_count);
	}

	public static TextView getFollowingLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_following_label);
	}

	public static View getFollowersBox(PersonDetailPageView view) {
		return view.findViewById(R.id.person_followers);
	}

	public static TextView getFollowersCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_followers_count);
	}

	public static TextView getFollowersLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_followers_label);
	}

	public static Button getRelationButton(PersonDetailPageView view) {
		return (Button) view.findViewById(R.id.person_relation);
	}

	public static Button getMessageButton(PersonDetailPageView view) {
		return (Button) view.findViewById(R.id.person_message);
	}

	public static ListView getPostListView(PersonDetailPageView view) {
		return (ListView) view.findViewById(R.id.person_post_list);
	}

	public static Button getMoreButton(PersonDetailPageView view) {
		return (Button) view.findViewById(R.id.person_more);
	}
}
