/*
 * Logs the user out once confirmed. It clears the in-memory login string and blanks the stored
 * login string, user name and password. It then sets result 1, resets TSID and haveSend in the
 * default preferences and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmClickListener
  implements DialogInterface.OnClickListener
{
  private LoginPromptClickListener parentListener;

  LogoutConfirmClickListener(LoginPromptClickListener listener)
  {
    parentListener = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    AppConfig.loginStr = "";
    SharedPreferences.Editor editor = parentListener.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    // commit writes synchronously, so the blanks are stored before the activity finishes.
    editor.commit();
    parentListener.parentView.activity.setResult(1);

    SharedPreferences sp = parentListener.parentView.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE);
    PreferenceStore ps = new PreferenceStore(sp);
    ps.put("TSID", "");
    ps.put("haveSend", false);
    parentListener.parentView.activity.finish();
  }
}
