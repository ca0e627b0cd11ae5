/*
 * Prints main's home screen for a manual look and asserts nothing. It builds main, then waits
 * until the menu adapter is set and the splash is gone, and then until the banner shows. It writes
 * the title, the menu items, the secondary icon titles and the banner state to standard output.
 * waitFor's results are ignored, so a slow or failed load just prints less.
 */
package cn.ralrotra.client2303201;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;

/**
 * The README's start command: starts the stub content server and the launcher activity main under
 * Robolectric, and prints what the home screen shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ListView menu = (ListView) activity.findViewById(R.id.main_menu);
		TestSupport.waitFor(() -> menu.getAdapter() != null && main.getSplashView(activity).getVisibility() == View.GONE);
		TestSupport.waitFor(() -> main.getBannerView(activity).getVisibility() == View.VISIBLE);
		System.out.println("== " + ((TextView) activity.findViewById(R.id.base_title)).getText());
		for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getCount(); i++) {
			System.out.println("menu:   " + menu.getAdapter().getItem(i));
		}
		AdapterView icons = main.getSecondaryMenuView(activity);
		// The last adapter entry is skipped and the menu_more label is printed in its place. For
		// example, with 5 entries, titles 0 to 3 print and then the label.
		for (int i = 0; icons.getAdapter() != null && i < icons.getAdapter().getCount() - 1; i++) {
			System.out.println("icon:   " + ((ActionItem) icons.getAdapter().getItem(i)).title);
		}
		System.out.println("icon:   " + activity.getString(R.string.menu_more));
		System.out.println("banner: " + (main.getBannerView(activity).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
	}
}
