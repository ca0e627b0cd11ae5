package cn.ralrotra.client2303201;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.component.LayoutRelative;
import cn.ralrotra.client2303201.view.ActionView;
import cn.ralrotra.client2303201.view.BaseMenuBar;
import cn.ralrotra.client2303201.view.CommodityDetailPageView;
import cn.ralrotra.client2303201.view.ContentShowView;
import cn.ralrotra.client2303201.view.ModulePageView;
import cn.ralrotra.client2303201.view.PersonDetailPageView;
import cn.ralrotra.client2303201.view.WeiboDetailPageView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionLaunchTask;
import unnamed.ActionLauncher;
import unnamed.ActionLoadTask;
import unnamed.ActivityIndexClickHandler;
import unnamed.ActivityIndexClickListener;
import unnamed.AppLog;
import unnamed.DestroyCallback;
import unnamed.ImageLoader;
import unnamed.ItemInfo;
import unnamed.ListInfo;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;
import unnamed.MenuBarClickListener;
import unnamed.ProgressSyncTask;
import unnamed.ReloadCallback;
import unnamed.SaveStateCallback;
import unnamed.TipLayout;
import unnamed.ShareResponse;
import unnamed.WeiboDetailListener;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboSession;

/**
 * The generic screen. It shows a header with a title and a menu bar, tabs for the actions of the
 * item it was opened from, and, in its container, the view for the current action: a list, a
 * module page, a form or a detail page. Swiping the content right slides it aside to show the
 * same actions as a menu.
 */
public class BaseActivity extends Activity implements BaseMenuBar.OnMenuClickListener, View.OnClickListener {
	public ImageLoader imageLoader = new ImageLoader();
	public Drawable defaultImage;
	public Drawable defaultAvatar;
	public LayoutRelative container;
	public LayoutRelative slidingMenu;
	public ActionItem action;
	public ItemInfo innerItem;
	// Set by inline views that must follow this activity's lifecycle.
	public ActionCallback resumeCallback;
	public MapViewPauseHelper pauseHelper;
	public SaveStateCallback saveStateCallback;
	public MapViewRestoreHelper restoreHelper;
	public DestroyCallback destroyCallback;
	// Set by the inline view that can load itself again in place.
	public ReloadCallback reloadCallback;
	private WeiboDetailListener detailListener;
	private WeiboDetailRefreshListener refreshListener;
	private BaseMenuBar menuBar;
	private TextView titleView;
	private LinearLayout headerRight;
	private LinearLayout tabs;
	private LinearLayout menuList;
	private ArrayList actions = new ArrayList();
	private ArrayList headerActions;
	private int currentIndex;
	private boolean animating;
	private boolean menuOpen;
	private View currentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.register(this);
		setContentView(R.layout.base_activity);
		this.defaultImage = getResources().getDrawable(R.drawable.more_item);
		this.defaultAvatar = getResources().getDrawable(R.drawable.icon);
		this.slidingMenu = (LayoutRelative) findViewById(R.id.base_panel);
		this.container = (LayoutRelative) findViewById(R.id.base_container);
		this.container.menuEnabled = false;
		this.titleView = (TextView) findViewById(R.id.base_title);
		this.headerRight = (LinearLayout) findViewById(R.id.base_header_right);
		this.tabs = (LinearLayout) findViewById(R.id.base_tabs);
		this.menuList = (LinearLayout) findViewById(R.id.base_slide_menu);
		this.menuBar = new BaseMenuBar(this, this);
		findViewById(R.id.base_menu_button).setOnClickListener(new MenuBarClickListener(this.menuBar));

		Intent intent = getIntent();
		this.action = (ActionItem) intent.getSerializableExtra("ActionItem");
		this.innerItem = (ItemInfo) intent.getSerializableExtra("InnerItem");
		if (this.action == null) {
			return;
		}
		setHeaderTitle(this.action.title, null);
		// The screens built on this one show their own content for the action.
		if (getClass() != BaseActivity.class) {
			return;
		}
		if (this.innerItem != null && this.innerItem.getActions().size() > 1) {
			this.actions = this.innerItem.getActions();
			showTabs();
		}
		if (intent.getSerializableExtra("ListInfo") != null) {
			new ActionLaunchTask(this, this.action, null, "", -1, this.innerItem, this.container, fill()).execute();
		} else if (intent.getSerializableExtra("ApiFormShowList") != null) {
			ActionView view = new ActionView(this);
			view.setLayoutParams(fill());
			view.bind(this, this.action, (ShareResponse) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
			show(view);
		} else if (this.action.actionType == 14) {
			// ActionLauncher opens this screen for an app that is not installed: it shows the detail.
			ActionLauncher.loadItemDetail(this, 0);
		} else {
			showAction(this.action);
		}
	}

	private RelativeLayout.LayoutParams fill() {
		return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private void show(View view) {
		clear();
		this.currentView = view;
		this.container.addView(view, fill());
	}

	private void clear() {
		this.container.removeAllViews();
		this.currentView = null;
		this.detailListener = null;
		this.refreshListener = null;
		this.reloadCallback = null;
		this.resumeCallback = null;
		this.slidingMenu.setTouchable(true);
	}

	/**
	 * Shows the view for an action in the container: a list, a module page, a form or a detail.
	 * Other actions, and those with sub-items, are started as usual.
	 */
	private void showAction(ActionItem item) {
		clear();
		switch (item.subItemCount > 0 ? 0 : item.actionType) {
			case 1:
				new ActionLaunchTask(this, item, null, "", -1, this.innerItem, this.container, fill()).execute();
				break;
			case 2:
				ModulePageView page = new ModulePageView(this);
				page.bindData(this, item);
				show(page);
				break;
			case 3:
				new ActionLoadTask(this, item, null, "", 0, -1, this.innerItem, this.container, fill()).execute();
				break;
			case 10:
				ActionLauncher.loadItemDetail(this, 0);
				break;
			default:
				ActionLauncher.startAction(this, item, this.innerItem);
				break;
		}
	}

	/**
	 * Shows a loaded detail in the page its pageType names.
	 */
	public void showDetail(WeiboSession detail) {
		switch (detail.pageType) {
			case 1:
				CommodityDetailPageView commodity = new CommodityDetailPageView(this);
				show(commodity);
				commodity.bindData(this, this.action);
				break;
			case 2:
				PersonDetailPageView person = new PersonDetailPageView(this);
				show(person);
				person.bindData(this, this.action);
				break;
			case 3:
				WeiboDetailPageView status = new WeiboDetailPageView(this);
				show(status);
				status.bindData(this, this.action, detail);
				break;
			default:
				ContentShowView content = new ContentShowView(this);
				show(content);
				content.bindData(this, this.action, detail);
				break;
		}
		setHeaderActions(detail.actionItems);
	}

	/**
	 * Offers a list's own actions from the header.
	 */
	public void showResult(ListInfo result) {
		setHeaderActions(result.actions);
	}

	/**
	 * Offers a content page's actions from the header.
	 */
	public void handleResponse(WeiboSession response) {
		setHeaderActions(response.actionItems);
	}

	private void setHeaderActions(ArrayList actions) {
		this.headerRight.removeAllViews();
		this.headerActions = actions;
		if (actions != null && actions.size() > 0) {
			Button button = new Button(this);
			button.setText(R.string.menu_actions);
			button.setOnClickListener(this);
			this.headerRight.addView(button);
		}
	}

	/**
	 * The header's actions button: offers the page's actions.
	 */
	@Override
	public void onClick(View view) {
		ActionLauncher.showActionChooser(this, this.headerActions, this.innerItem);
	}

	/**
	 * Opens a web address of a form's action group in HTML mode.
	 */
	public void loadUrl(String url, Object unused) {
		Intent intent = new Intent(this, HtmlModeActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	public void setHeaderTitle(String title, View rightView) {
		this.titleView.setText(title);
		this.headerRight.removeAllViews();
		if (rightView != null) {
			this.headerRight.addView(rightView);
		}
	}

	private void showTabs() {
		this.tabs.setVisibility(View.VISIBLE);
		for (int i = 0; i < this.actions.size(); i++) {
			String title = ((ActionItem) this.actions.get(i)).title;
			Button tab = new Button(this);
			tab.setText(title);
			tab.setOnClickListener(new ActivityIndexClickListener(this, i));
			this.tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			TipLayout row = new TipLayout(this, this);
			row.textView.setText(title);
			row.setOnClickListener(new ActivityIndexClickHandler(this, i));
			this.menuList.addView(row);
		}
		this.tabs.getChildAt(0).setSelected(true);
	}

	/**
	 * Switches to the index-th action of the opening item; reload shows it even when it is the
	 * current one.
	 */
	public void selectIndex(int index, boolean reload) {
		if (this.menuOpen) {
			toggleMenu();
		}
		if (index == this.currentIndex && !reload) {
			return;
		}
		ActionItem item = (ActionItem) this.actions.get(index);
		// A tab that opens another screen or a chooser starts it: the page keeps what it shows.
		if (item.subItemCount > 0 || !Arrays.asList(1, 2, 3, 10).contains(item.actionType)) {
			ActionLauncher.startAction(this, item, this.innerItem);
			return;
		}
		this.currentIndex = index;
		for (int i = 0; i < this.tabs.getChildCount(); i++) {
			this.tabs.getChildAt(i).setSelected(i == index);
		}
		this.action = item;
		setHeaderTitle(this.action.title, null);
		showAction(this.action);
	}

	/**
	 * Loads the current view again.
	 */
	public void refresh() {
		if (this.refreshListener != null) {
			this.refreshListener.onRefresh();
		} else if (this.reloadCallback != null) {
			this.reloadCallback.onReload();
		} else if (this.action != null && this.action.actionType == 14) {
			// The screen for an app that is not installed loads its detail again, as at its start.
			ActionLauncher.loadItemDetail(this, 0);
		} else if (this.action != null) {
			showAction(this.action);
		}
	}

	@Override
	public void onMenuClick() {
		refresh();
	}

	/**
	 * Slides the content aside to show the menu, or back.
	 */
	public void toggleMenu() {
		if (this.animating || this.menuList.getChildCount() == 0) {
			return;
		}
		int width = this.menuList.getWidth() > 0 ? this.menuList.getWidth() : 240;
		this.menuOpen = !this.menuOpen;
		new ProgressSyncTask(this).execute(new Integer[] { Integer.valueOf(width), Integer.valueOf(this.menuOpen ? 40 : -40) });
	}

	public static boolean setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
		return animating;
	}

	public static void applyStep(BaseActivity activity, int step) {
		activity.slidingMenu.setTranslationX(activity.slidingMenu.getTranslationX() + step);
	}

	public void setDetailListener(WeiboDetailListener listener) {
		this.detailListener = listener;
	}

	public void setRefreshListener(WeiboDetailRefreshListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * 60234 is the answer of a screen started for an action: 1 closes this screen too, 2 reloads
	 * it, 6 closes it and asks the one below to reload. 1 and 3 are a picked photo or file for the
	 * current form or page.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 60234) {
			if (this.detailListener != null) {
				this.detailListener.onResult(resultCode);
			}
			if (resultCode == 1) {
				finish();
			} else if (resultCode == 2) {
				refresh();
			} else if (resultCode == 6) {
				setResult(2);
				finish();
			}
		} else if (this.currentView instanceof ActionView) {
			((ActionView) this.currentView).onActivityResult(requestCode, resultCode, data);
		} else if (this.currentView instanceof ContentShowView) {
			((ContentShowView) this.currentView).onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.statistics_sdk).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statistics_sdk).equals("2")) {
			AppLog.startSession(this);
		}
		if (this.resumeCallback != null) {
			this.resumeCallback.onAction();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.statistics_sdk).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statistics_sdk).equals("2")) {
			AppLog.stopSession(this);
		}
		if (this.pauseHelper != null) {
			this.pauseHelper.pause();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (this.saveStateCallback != null) {
			this.saveStateCallback.saveState(outState);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (this.restoreHelper != null) {
			this.restoreHelper.restoreState(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		if (this.destroyCallback != null) {
			this.destroyCallback.destroy();
		}
		super.onDestroy();
	}
}
