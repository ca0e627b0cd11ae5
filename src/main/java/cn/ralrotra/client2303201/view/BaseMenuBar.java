package cn.ralrotra.client2303201.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2303201.R;

import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarHolder;
import unnamed.MenuBarShowAnimationListener;

/**
 * The menu bar that slides up at the bottom of a screen: back to the home screen, and the menu
 * entry that the screen handles (reload).
 */
public class BaseMenuBar extends Dialog {
	/**
	 * Handles the menu bar's menu entry.
	 */
	public interface OnMenuClickListener {
		void onMenuClick();
	}

	private OnMenuClickListener menuListener;
	private View panel;
	private boolean expanded;
	private boolean animating;

	public BaseMenuBar(Context context, OnMenuClickListener listener) {
		super(context);
		this.menuListener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu_bar);
		getWindow().setGravity(Gravity.BOTTOM);
		this.panel = findViewById(R.id.menu_bar_panel);
		new MenuBarHolder((Activity) context, this, findViewById(R.id.menu_bar_home), findViewById(R.id.menu_bar_refresh));
	}

	/**
	 * Shows the bar, or hides it when it is shown; ignored while it moves.
	 */
	public void toggle() {
		if (this.animating) {
			return;
		}
		Animation animation;
		if (this.expanded && isShowing()) {
			animation = new TranslateAnimation(0, 0, 0, 200);
			animation.setAnimationListener(new MenuBarHideAnimationListener(this));
		} else {
			show();
			animation = new TranslateAnimation(0, 0, 200, 0);
			animation.setAnimationListener(new MenuBarShowAnimationListener(this));
		}
		animation.setDuration(200);
		this.panel.startAnimation(animation);
	}

	public static OnMenuClickListener getMenuListener(Dialog bar) {
		return ((BaseMenuBar) bar).menuListener;
	}

	public static boolean setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
		return animating;
	}

	/**
	 * Records the state an animation ended in; a collapsed bar closes.
	 */
	public static void setExpanded(BaseMenuBar bar, boolean expanded) {
		bar.expanded = expanded;
		if (!expanded) {
			bar.dismiss();
		}
	}
}
