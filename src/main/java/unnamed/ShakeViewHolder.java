/*
 * Keeps a CShakeView and, on shake, calls start on the object that CShakeView.getShaker returns
 * for it.
 */
package unnamed;

import cn.ralrotra.client2303201.view.CShakeView;

public class ShakeViewHolder
{
  public final CShakeView shakeView;

  public ShakeViewHolder(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public void shake() {
    CShakeView.getShaker(this.shakeView).start();
  }
}
