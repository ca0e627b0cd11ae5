/*
 * Tracks a menu bar's hide animation: the bar is marked as animating when it starts and, at the
 * end, marked collapsed before the animating flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2303201.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar bar;
	
	public MenuBarHideAnimationListener(BaseMenuBar bar) {
		this.bar = bar;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.bar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setExpanded(this.bar, false);
		BaseMenuBar.setAnimating(this.bar, false);
	}

}
