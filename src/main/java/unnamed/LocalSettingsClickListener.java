/*
 * Opens LocalSettingsActivity from the option list's activity. OptionListAdapter attaches this
 * listener to the row whose option value is 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2303201.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener
{
  private OptionListAdapter adapter;
  LocalSettingsClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }
  public final void onClick(View v)
  {
    Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
    adapter.activity.startActivity(intent);
  }
}
