/*
 * Inflates the change-username form and finds the password field and the new-name field. It
 * attaches ChangeUsernameClickListener to the confirm control and sets the header title. The
 * stored activity is what ChangeUsernameRunnable uses to build its request, post messages and
 * finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.ChangeUsernameActivity;
import cn.ralrotra.client2303201.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_username_layout, this);
    EditText passwordText = (EditText)findViewById(R.id.changeNameOldName);
    EditText newNameText = (EditText)findViewById(R.id.changeNameNewName);
    ((TextView)findViewById(R.id.changeNameConfirm)).setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordText, newNameText));
    activity.setHeaderTitle(getResources().getString(R.string.title_change_username), null);
  }
}
