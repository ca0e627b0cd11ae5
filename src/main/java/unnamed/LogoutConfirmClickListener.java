package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Logout: clears the session key and the stored credentials, resets push state, then closes the
 * screen.
 */
final class LogoutConfirmClickListener
  implements DialogInterface.OnClickListener
{
  private LoginPromptClickListener parentListener;

  LogoutConfirmClickListener(LoginPromptClickListener paramLoginPromptClickListener)
  {
    parentListener = paramLoginPromptClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    AppConfig.loginStr = "";
    SharedPreferences.Editor localEditor = parentListener.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    localEditor.putString("loginstr", "");
    localEditor.putString("username", "");
    localEditor.putString("password", "");
    // commit() writes synchronously, so the cleared values are on disk before finish().
    localEditor.commit();
    // The result is set before finish() so that the caller receives code 1.
    parentListener.parentView.activity.setResult(1);

    // TSID and haveSend live in the default preferences file rather than "login", so they are
    // reset separately.
    SharedPreferences sp = parentListener.parentView.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE);
    PreferenceStore ps = new PreferenceStore(sp);
    ps.put("TSID", "");
    ps.put("haveSend", false);
    parentListener.parentView.activity.finish();
  }
}
