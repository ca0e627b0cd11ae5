/*
 * Runnable that fades main's splash view from opaque to transparent over one second and marks it
 * GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2303201.main;

public final class HideSplashRunnable
  implements Runnable
{

  private main mainActivity;

  public HideSplashRunnable(main mainActivity)
  {
    this.mainActivity = mainActivity;
  }

  @Override
  public final void run()
  {
    AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
    alphaanimation.setDuration(1000L);
    main.getSplashView(mainActivity).startAnimation(alphaanimation);
    // GONE is set right after the animation starts, so the view takes no layout space from this
    // point on.
    main.getSplashView(mainActivity).setVisibility(View.GONE);
  }
}
