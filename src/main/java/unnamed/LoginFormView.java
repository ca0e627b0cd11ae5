/*
 * Builds the login form from R.layout.login_form inside this RelativeLayout. It connects the login
 * button to LoginClickListener with both input fields and sets the activity's header to the
 * welcome text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2303201.LoginActivity;
import cn.ralrotra.client2303201.R;

public final class LoginFormView extends RelativeLayout {

    /**
     * Read by LoginTask through the click listener to build the request and finish the screen.
     */
    final LoginActivity activity;

    public LoginFormView(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.login_form, this);
        EditText username = (EditText) findViewById(R.id.login_name);
        EditText password = (EditText) findViewById(R.id.login_password);
        TextView button = (TextView) findViewById(R.id.login_button);

        button.setOnClickListener(new LoginClickListener(this, activity, username, password));
        activity.setHeaderTitle((getResources().getString(R.string.welcome)), null);
    }
}
