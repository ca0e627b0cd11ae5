/*
 * onCreate inflates the home layout, makes sure a per-install token exists, starts loadContent,
 * and then either registers or logs in. loadContent resets the icon latch and the loading flag,
 * then runs ContentHolder on a new thread. run() fills the menu and the icon grid from config, so
 * config must be set through setConfig before run is called. The static accessors, some taking
 * Object and casting, give the helper classes access to private state such as the handler, the
 * latch and the loading flag. refresh and a RELOAD intent go through loadContent again, guarded by
 * loadingContent.
 */
package cn.ralrotra.client2303201;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CancelDialogListener;
import unnamed.ContentHolder;
import unnamed.ExitDialogListener;
import unnamed.HideSplashRunnable;
import unnamed.HttpHelper;
import unnamed.IconLoadTask;
import unnamed.ItemClickListener;
import unnamed.ItemListAdapter;
import unnamed.MenuGroup;
import unnamed.PreferenceStore;
import unnamed.PushServiceStarter;
import unnamed.RegisterTask;

/**
 * The home screen. A splash shows while the home configuration loads; then the menu groups, the
 * icon list (its last row opens the options) and, for a while, the banner. It also logs in,
 * registering an account the first time, and starts the push service.
 */
public class main extends BaseActivity implements Runnable {
	/**
	 * A per-install UUID kept in the preferences under "token". It is created when the stored
	 * value is empty and reused on every later launch.
	 */
	public static String token;
	/**
	 * True only when login found a non-empty stored login string.
	 */
	public static boolean loggedIn;
	/**
	 * Reassigned on each onCreate, so getSpUtil returns null until the first onCreate has run.
	 */
	private static PreferenceStore spUtil;
	private View splashView;
	private ImageView bannerView;
	private ListView menuView;
	private GridView iconView;
	/**
	 * Created when the activity is constructed, so it posts to that thread's looper.
	 */
	private Handler handler = new Handler();
	private Runnable hideBannerRunnable = new HideBanner(this);
	private ContentHolder loadContentRunnable = new ContentHolder(this);
	/**
	 * A new latch with a count of one is made for each load. run() counts it down at once when the
	 * banner has no image.
	 */
	private CountDownLatch iconLatch;
	private boolean iconLoaded;
	/**
	 * Set before the load thread starts, so refresh cannot start a second load while this flag is
	 * true.
	 */
	private boolean loadingContent;
	/**
	 * Null until setConfig is called; run() dereferences it.
	 */
	private Config config;

	/**
	 * The home configuration: the menu groups, the icon list and the banner.
	 */
	public static class Config {
		/**
		 * loadConfig turns a failed status into an exception, so a returned Config always has a
		 * successful status.
		 */
		public ActionResponse status = new ActionResponse();
		public ArrayList<MenuGroup> menuGroups = new ArrayList<MenuGroup>();
		public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		public boolean hideAccount;
		public Banner banner = new Banner();
	}

	/**
	 * A banner shown over the home screen for displayTime milliseconds; a tap starts its first
	 * action.
	 */
	public static class Banner {
		public int backgroundColor;
		public int displayTime;
		public String imageUrl = "";
		public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	}

	/**
	 * Hides the banner when run. It is kept as the single hideBannerRunnable instance, so one
	 * object can be posted to the handler and also removed from it.
	 */
	private static final class HideBanner implements Runnable {
		private main activity;

		HideBanner(main activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			this.activity.bannerView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.app_name), null);
		getLayoutInflater().inflate(R.layout.main_home, this.container);
		this.splashView = findViewById(R.id.main_splash);
		this.bannerView = (ImageView) findViewById(R.id.main_banner);
		this.menuView = (ListView) findViewById(R.id.main_menu);
		this.iconView = (GridView) findViewById(R.id.main_icons);
		// The same preferences file that login reads bgnotification from.
		spUtil = new PreferenceStore(getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE));
		// On first launch the stored token is empty, so a random UUID is saved; later launches
		// reuse it.
		if (spUtil.getString("token").equals("")) {
			spUtil.putString("token", UUID.randomUUID().toString());
		}
		token = spUtil.getString("token");
		// The content starts loading before registration or login, so the two proceed in parallel.
		loadContent();
		// An empty stored login string means no account yet, so RegisterTask runs instead of
		// login.
		if (getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").equals("")) {
			new RegisterTask(this).execute();
		} else {
			login(this);
		}
	}

	private void loadContent() {
		// A fresh latch and a cleared iconLoaded flag keep a previous load's banner state from
		// carrying over.
		this.iconLatch = new CountDownLatch(1);
		this.iconLoaded = false;
		setLoadingContent(this, true);
		new Thread(this.loadContentRunnable).start();
	}

	/**
	 * Reads the home configuration from the server.
	 */
	public static Config loadConfig(Context context) throws Exception {
		// AppUtils.bind fills a new Config from the server's answer to /content/Home with ZID=0
		// and the common parameters.
		Config config = AppUtils.bind(new Config(), HttpHelper.request(context, AppConfig.getServerUrl(context, "")
				+ "/content/Home." + AppConfig.pageExtension + "?ZID=0" + AppConfig.getCommonParams(context), 0, false, true));
		if (!config.status.success) {
			throw new Exception(config.status.message);
		}
		return config;
	}

	/**
	 * Shows the loaded configuration; runs on the UI thread.
	 */
	@Override
	public void run() {
		ArrayList<String> titles = new ArrayList<String>();
		// Titles keep the group order, so menu row i shows menuGroups.get(i).
		for (MenuGroup group : this.config.menuGroups) {
			titles.add(group.title);
		}
		// One listener instance is shared by the menu and the icon grid.
		ItemClickListener listener = new ItemClickListener(this);
		this.menuView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		this.menuView.setOnItemClickListener(listener);
		// A copy, so appending the blank entry leaves config.items unchanged; 5 items give 6 grid
		// cells.
		ArrayList icons = new ArrayList(this.config.items);
		// The last row is the options entry and shows none of its own item.
		icons.add(new ActionItem());
		this.iconView.setAdapter(new ItemListAdapter(this, this, icons));
		this.iconView.setOnItemClickListener(listener);
		// With no banner image the latch is released at once. Otherwise IconLoadTask loads the
		// built image URL into bannerView, together with the banner's actions.
		if (this.config.banner.imageUrl.equals("")) {
			this.iconLatch.countDown();
		} else {
			new IconLoadTask(this, this, this.bannerView, this.config.banner.actions)
					.execute(new String[] { AppUtils.buildImageUrl(this, this.config.banner.imageUrl, 0, 0) });
		}
		// Posted rather than run directly, so the splash is hidden after this method has set both
		// adapters.
		this.handler.post(new HideSplashRunnable(this));
	}

	/**
	 * Takes the stored login string as the current one; while background notifications are on, binds
	 * the push token under it and starts the push service.
	 */
	public static void login(Context context) {
		// An empty or missing login string leaves loggedIn false.
		AppConfig.loginStr = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		loggedIn = !AppConfig.loginStr.equals("");
		// bgnotification defaults to true, so the push service starts unless the setting was
		// stored as false.
		if (context.getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE).getBoolean("bgnotification", true)) {
			new Thread(new PushServiceStarter(context)).start();
		}
	}

	public static PreferenceStore getSpUtil() {
		return spUtil;
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are checked, by exact class name; the method returns
		// false if none match.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
			if (service.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents carrying RELOAD=true reload the content.
		if (intent.getBooleanExtra("RELOAD", false)) {
			refresh();
		}
	}

	/**
	 * Loads the home content again (the menu bar's refresh, and RELOAD).
	 */
	@Override
	public void refresh() {
		// Ignored while a load is marked as running.
		if (!this.loadingContent) {
			loadContent();
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not close the activity directly; it asks for confirmation, and
		// ExitDialogListener handles the positive button.
		new AlertDialog.Builder(this).setIcon(R.drawable.opt).setTitle(R.string.alert).setMessage(R.string.exitcaozoy)
				.setPositiveButton(R.string.ok, new ExitDialogListener(this))
				.setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	/**
	 * The accessors that take Object cast it to main and throw ClassCastException for any other
	 * object.
	 */
	public static View getBannerView(Object activity) {
		return ((main) activity).bannerView;
	}

	public static AdapterView getSecondaryMenuView(main activity) {
		return activity.iconView;
	}

	public static Handler getHandler(Object activity) {
		return ((main) activity).handler;
	}

	public static Runnable getHideBannerRunnable(Object activity) {
		return ((main) activity).hideBannerRunnable;
	}

	public static Runnable getLoadContentRunnable(Object activity) {
		return ((main) activity).loadContentRunnable;
	}

	public static void setLoadingContent(Object activity, boolean loading) {
		((main) activity).loadingContent = loading;
	}

	public static Config getConfig(Object activity) {
		return ((main) activity).config;
	}

	/**
	 * Returns its argument, so a caller can assign and use the config in one expression.
	 */
	public static Config setConfig(main activity, Config config) {
		activity.config = config;
		return config;
	}

	public static CountDownLatch getIconLatch(main activity) {
		return activity.iconLatch;
	}

	public static boolean setIconLoaded(main activity, boolean loaded) {
		activity.iconLoaded = loaded;
		return loaded;
	}

	public static boolean isIconLoaded(main activity) {
		return activity.iconLoaded;
	}
}
