/*
 * Click listener that calls activity.selectIndex with the index fixed at construction and true,
 * ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.BaseActivity;

public final class ActivityIndexClickListener implements View.OnClickListener {
  private BaseActivity activity;
  private int index;

  public ActivityIndexClickListener(BaseActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  public final void onClick(View v) {
    this.activity.selectIndex(this.index, true);
  }
}
