/*
 * Builds a detail page: the constructor inflates the layout, and bindData then looks up the child
 * views, creates a cancelable spinner dialog, posts the user binding to the UI handler and
 * registers detail and refresh listeners on the activity. The page state lives in private fields:
 * page indices, page data, the loading flag, pageState and the actions. Static accessors expose
 * these fields, and helper classes such as the load task, refresh task, binder and listeners read
 * and write them through those accessors. bindData must run before any accessor that returns a
 * view or the dialog, because those fields stay null until it runs. startLoading and setLoading
 * together gate the background load, and setRichText turns text parts into clickable spans.
 */
package cn.ralrotra.client2303201.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.component.MyListView;
import cn.ralrotra.client2303201.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionResponse;
import unnamed.ActionItem;
import unnamed.WeiboDataCache;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboDetailItemClickListener;
import unnamed.WeiboDetailListener;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailRefreshTask;
import unnamed.WeiboMentionSpan;
import unnamed.WeiboPageData;
import unnamed.WeiboSession;
import unnamed.WeiboTextPart;
import unnamed.WeiboUser;

public class WeiboDetailPageView extends LinearLayout {
	private ImageView avatarView;
	private TextView nameView;
	private TextView descView;

	private ImageView faceView;
	private RelativeLayout faceLayout;
	private TextView followView;
	private TextView fansView;
	private ImageView vipIcon;

	private TextView countView;
	private TextView repostCountView;
	private TextView likeCountView;
	private TextView replyCountView;

	private RelativeLayout repostLayout;
	private RelativeLayout likeLayout;
	private RelativeLayout replyLayout;

	private TextView timeView;

	private MyListView listView;
	private MyScrollView scrollView;

	/**
	 * Starts as a fresh WeiboDataCache and is replaced only through setDataCacheField.
	 */
	private WeiboDataCache dataCacheField = new WeiboDataCache();
	/**
	 * Session given to bindData; bindData reads detail.user from it, and setDataCache can swap it
	 * later.
	 */
	private WeiboSession dataCache;
	private WeiboPageData repostPageData;
	private WeiboPageData commentPageData;

	private ActionItem action;
	/**
	 * Null unless bindData finds a link on the session's user or setRepostAction assigns one.
	 */
	private ActionItem repostAction;

	private BaseActivity activity;

	/**
	 * Both page indices start at 2 and change only through their static setters.
	 */
	private int commentPageIndex = 2;
	private int repostPageIndex = 2;

	/**
	 * Read by startLoading to skip a second load. Only setLoading changes it; startLoading itself
	 * never sets it.
	 */
	private boolean loading = false;

	/**
	 * Created without a looper argument, so it posts to the looper of the thread that constructs
	 * the view.
	 */
	private Handler handler = new Handler();

	private ProgressDialog progressDialog;

	/**
	 * Field initializers run before the constructor body, so both tasks get a reference to a view
	 * whose child-view fields are still null until bindData runs.
	 */
	private Runnable loadTask = new WeiboDetailLoadTask(this);

	private Runnable refreshTask = new WeiboDetailRefreshTask(this);

	/**
	 * Starts at 1 and is read and written only through getPageState and setPageState.
	 */
	private byte pageState = 1;

	public WeiboDetailPageView(Context context) {
		super(context);
		// Attaches the layout's children to this view, which the findViewById calls in bindData
		// rely on.
		inflate(context, R.layout.weibo_detail_page, this);
	}

	/**
	 * Stores the activity, action and session, resolves every child view and builds the dialog.
	 * dataCache.detail.user must be non-null: it is dereferenced without a check, both here and
	 * when it is passed to postUserInfo.
	 */
	public final void bindData(BaseActivity activity_,
			ActionItem action_, WeiboSession dataCache_) {
		activity = activity_;
		action = action_;
		dataCache = dataCache_;
		// A user without a link leaves repostAction as it was, which is null on a first bind.
		if (dataCache.detail.user.link != null) {
			repostAction = dataCache.detail.user.link.item;
		}
		avatarView = (ImageView) findViewById(R.id.weiboDetail_A);
		nameView = (TextView) findViewById(R.id.weiboDetail_B);
		repostLayout = (RelativeLayout) findViewById(R.id.weiboDetailRepostLayout);
		likeLayout = (RelativeLayout) findViewById(R.id.weiboDetailLikeLayout);
		replyLayout = (RelativeLayout) findViewById(R.id.weiboDetailReplyLayout);

		descView = (TextView) findViewById(R.id.weiboDetailInfoText);
		faceView = (ImageView) findViewById(R.id.weiboDetail_D);
		faceLayout = (RelativeLayout) findViewById(R.id.weiboDetailFaceLayout);
		followView = (TextView) findViewById(R.id.weiboDetailFollowCount);
		fansView = (TextView) findViewById(R.id.weiboDetailFansCount);
		vipIcon = (ImageView) findViewById(R.id.weiboDetailVIPIcon);
		countView = (TextView) findViewById(R.id.weiboDetailCountText);
		repostCountView = (TextView) findViewById(R.id.weiboDetailRepostCount);
		likeCountView = (TextView) findViewById(R.id.weiboDetailLikeCount);
		replyCountView = (TextView) findViewById(R.id.weiboDetailReplyCount);

		timeView = (TextView) findViewById(R.id.weiboDetailCountTime);

		listView = (MyListView) findViewById(R.id.weiboDetail_C);
		listView.setDividerHeight(1);
		scrollView = (MyScrollView) findViewById(R.id.weiboDetail_scrollView);

		// Back or an outside touch can dismiss the dialog. Dismissing it does not change the
		// loading flag.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.msg_loading));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// The binding is posted rather than run inline, so the user data is applied on a later
		// handler turn, after bindData returns.
		postUserInfo(activity, dataCache.detail.user);

		activity.setDetailListener(new WeiboDetailListener(this));
		activity.setRefreshListener(new WeiboDetailRefreshListener(this));

		// Asking the scroll view to bring the avatar into view makes the page open at its top.
		scrollView.requestChildFocus(avatarView, null);
	}

	/**
	 * Builds the items as each action title, then a retry entry when noMore is false, then a close
	 * entry. For example, 3 actions with noMore false give count 5: titles at 0–2, retry at 3 and
	 * close at 4. With noMore true the count is 4 and close sits at 3. With no actions and noMore
	 * true, only close is shown.
	 */
	public final void showLinkDialog(Context activity,
			ActionResponse actionCallback) {
		int count = actionCallback.actions.size() + 1;
		if (!actionCallback.noMore) {
			count++;
		}
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < actionCallback.actions.size(); i++) {
			items[i] = actionCallback.actions.get(i).title;
		}
		if (!actionCallback.noMore) {
			items[(items.length - 2)] = activity.getString(R.string.dialog_retry);
		}
		items[(items.length - 1)] = activity.getString(R.string.dialog_close);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.dialog_title_alert) + ":"
				+ actionCallback.name);
		builder.setIcon(R.drawable.icon);
		builder.setItems(items,
				new WeiboDetailItemClickListener(this, actionCallback,
						activity, items));
		AlertDialog alert = null;
		// Any exception from create or show is swallowed, so no dialog appears and the caller sees
		// no error.
		try {
			alert = builder.create();
			alert.show();
		} catch (Exception ex) {
		}
	}

	/**
	 * The first loop joins all part texts into one string. The second loop walks the parts again,
	 * giving each the range from startIndex to endIndex. For example, a type 0 part "see "
	 * followed by a type 1 part "abc" gives the link the range 4 to 7. Type 1 gets a URLSpan whose
	 * URL is the part's own text. Types 2 and 3 both get a WeiboMentionSpan carrying part.target.
	 * Any other type stays plain text.
	 */
	public static void setRichText(WeiboDetailPageView weiboDetailPageView,
			ArrayList parts, TextView textView) {
		int startIndex = 0;
		int endIndex = 0;
		String text = "";
		for (int i = 0; i < parts.size(); i++) {
			WeiboTextPart weiboTextPart = (WeiboTextPart) parts.get(i);
			text = text + weiboTextPart.text;
		}
		SpannableString Basespan = new SpannableString(text);
		for (int i = 0; i < parts.size(); i++) {
			WeiboTextPart part = (WeiboTextPart) parts.get(i);
			endIndex += part.text.length();
			switch (part.type) {
			case 1:
				URLSpan urlspan = new URLSpan(part.text);
				Basespan.setSpan(urlspan, startIndex, endIndex,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 2:
				WeiboMentionSpan mentionSpan = new WeiboMentionSpan(
						weiboDetailPageView, part.target);
				Basespan.setSpan(mentionSpan, startIndex, endIndex,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 3:
				WeiboMentionSpan topicSpan = new WeiboMentionSpan(
						weiboDetailPageView, part.target);
				Basespan.setSpan(topicSpan, startIndex, endIndex,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			default:
				break;
			}
			// Moving the start to the previous end keeps the ranges contiguous, matching the order
			// of the joined string.
			startIndex = endIndex;
		}
		textView.setText(Basespan);
		// Without LinkMovementMethod, taps on the spans would not reach their click handlers.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void postUserInfo(BaseActivity activity_, WeiboUser user) {
		handler.post(new WeiboDetailBinder(this, user, activity_));
	}

	public static TextView getTimeView(WeiboDetailPageView view) {
		return view.timeView;
	}

	public static MyListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static RelativeLayout getRepostLayout(WeiboDetailPageView view) {
		return view.repostLayout;
	}

	public static RelativeLayout getLikeLayout(WeiboDetailPageView view) {
		return view.likeLayout;
	}

	public static RelativeLayout getReplyLayout(WeiboDetailPageView view) {
		return view.replyLayout;
	}

	public static Runnable getRefreshTask(WeiboDetailPageView view) {
		return view.refreshTask;
	}

	/**
	 * Like the other static setters here, it stores the value and returns the same value.
	 */
	public static byte setPageState(WeiboDetailPageView view, byte state) {
		view.pageState = state;
		return state;
	}

	public static int setCommentPageIndex(WeiboDetailPageView view, int index) {
		view.commentPageIndex = index;
		return index;
	}

	public static ActionItem setRepostAction(WeiboDetailPageView view,
			ActionItem item) {
		view.repostAction = item;
		return item;
	}

	public static WeiboSession getDataCache(WeiboDetailPageView view) {
		return view.dataCache;
	}

	public static WeiboSession setDataCache(WeiboDetailPageView view,
			WeiboSession session) {
		view.dataCache = session;
		return session;
	}

	public static WeiboDataCache setDataCacheField(WeiboDetailPageView view,
			WeiboDataCache cache) {
		view.dataCacheField = cache;
		return cache;
	}

	public static WeiboPageData setRepostPageData(WeiboDetailPageView view,
			WeiboPageData pageData) {
		view.repostPageData = pageData;
		return pageData;
	}

	/**
	 * Lets helper classes post a fresh user binding through the same handler that bindData uses.
	 */
	public static void postUserInfoFor(WeiboDetailPageView view,
			BaseActivity activity_, WeiboUser user) {
		view.postUserInfo(activity_, user);
	}

	// Shows the progress dialog and starts loading unless a load is already running.
	public static boolean startLoading(WeiboDetailPageView view,
			Context context) {
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int setRepostPageIndex(WeiboDetailPageView view, int index) {
		view.repostPageIndex = index;
		return index;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static WeiboPageData setCommentPageData(WeiboDetailPageView view,
			WeiboPageData pageData) {
		view.commentPageData = pageData;
		return pageData;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getAction(WeiboDetailPageView view) {
		return view.action;
	}

	public static Handler getUiHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static byte getPageState(WeiboDetailPageView view) {
		return view.pageState;
	}

	public static ActionItem getRepostAction(WeiboDetailPageView view) {
		return view.repostAction;
	}

	public static int getCommentPageIndex(WeiboDetailPageView view) {
		return view.commentPageIndex;
	}

	public static int getRepostPageIndex(WeiboDetailPageView view) {
		return view.repostPageIndex;
	}

	public static WeiboDataCache getDataCacheField(WeiboDetailPageView view) {
		return view.dataCacheField;
	}

	public static WeiboPageData getCommentPageData(WeiboDetailPageView view) {
		return view.commentPageData;
	}

	public static WeiboPageData getRepostPageData(WeiboDetailPageView view) {
		return view.repostPageData;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return view.nameView;
	}

	public static TextView getDescView(WeiboDetailPageView view) {
		return view.descView;
	}

	public static ImageView getFaceView(WeiboDetailPageView view) {
		return view.faceView;
	}

	public static RelativeLayout getFaceLayout(WeiboDetailPageView view) {
		return view.faceLayout;
	}

	public static TextView getFollowView(WeiboDetailPageView view) {
		return view.followView;
	}

	public static TextView getFansView(WeiboDetailPageView view) {
		return view.fansView;
	}

	public static ImageView getVipIcon(WeiboDetailPageView view) {
		return view.vipIcon;
	}

	public static TextView getCountView(WeiboDetailPageView view) {
		return view.countView;
	}

	public static TextView getRepostCountView(WeiboDetailPageView view) {
		return view.repostCountView;
	}

	public static TextView getLikeCountView(WeiboDetailPageView view) {
		return view.likeCountView;
	}

	public static TextView getReplyCountView(WeiboDetailPageView view) {
		return view.replyCountView;
	}
}
