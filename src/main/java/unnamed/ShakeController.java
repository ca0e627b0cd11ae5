/*
 * Handles a shake trigger for a CShakeView. When the view is not busy, it starts a new shake if no
 * result is showing. Otherwise it plays the hide animation on the layout for the current shake
 * type and restarts the shake. In both cases it then hides the hint and plays a sound.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CShakeView;

public class ShakeController {
    public final CShakeView shakeView;
    public ShakeController(CShakeView shakeView) {
        this.shakeView = shakeView;
    }


    public void triggerShake() {
        // While the view is busy, the trigger is ignored entirely, sound included.
        if(!CShakeView.isBusy(shakeView)) {
            if(CShakeView.getResultLayout(shakeView).getVisibility() == View.GONE) {
                shakeView.startShake();
            } else {
                // hide the result currently shown for this shake type
                switch(CShakeView.getShakeType(shakeView)) {
                    case 12:
                        CShakeView.getCouponLayout(shakeView).startAnimation(CShakeView.getHideAnimation(shakeView));
                        break;

                    case 11:
                        CShakeView.getCardLayout(shakeView).startAnimation(CShakeView.getHideAnimation(shakeView));
                        break;

                    case 18:
                        CShakeView.getProductLayout(shakeView).startAnimation(CShakeView.getHideAnimation(shakeView));
                        break;

                    case 19:
                        CShakeView.getPictureLayout(shakeView).startAnimation(CShakeView.getHideAnimation(shakeView));
                        break;

                    default:
                        break;
                }
                shakeView.restartShake();
            }
            CShakeView.getHintView(shakeView).setVisibility(View.INVISIBLE);
            ShakeSoundPlayer shakeHelper = CShakeView.getSoundPlayer(shakeView);
            // Volume is the stream's current level divided by its maximum, so a level of 7 out of
            // 15 plays at about 0.47 on both channels.
            float volume = (float)shakeHelper.audioManager.getStreamVolume(3) / (float)shakeHelper.audioManager.getStreamMaxVolume(3);
            // Plays the sound at index 1 with priority 1, no loop and normal rate.
            shakeHelper.soundPool.play(shakeHelper.soundIds.get(1).intValue(), volume, volume, 1, 0, 1.0F);
        }
    }
}
