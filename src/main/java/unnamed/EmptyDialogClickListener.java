/*
 * Dialog click listener whose constructor and onClick are both empty, so a control using it gets
 * no action beyond the dialog's own handling. The activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2303201.BaseActivity;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(BaseActivity activity)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
