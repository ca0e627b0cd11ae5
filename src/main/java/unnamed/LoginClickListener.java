/*
 * Login button handler that trims both fields. Only when neither is empty does it run LoginTask on
 * a new thread, so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2303201.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

    /**
     * Kept so LoginTask can reach LoginActivity through outer.activity.
     */
    final LoginFormView outer;
    private EditText username;
    private EditText password;

    LoginClickListener(LoginFormView outer, LoginActivity activity, EditText username, EditText password) {
        this.outer = outer;
        this.username = username;
        this.password = password;
    }

    public final void onClick(View view) {
        String usernameStr = username.getText().toString().trim();
        String passwordStr = password.getText().toString().trim();
        // A field holding only spaces trims to "" and the click is ignored without any message.
        if (usernameStr != null && passwordStr != null &&
                !usernameStr.equals("") && !passwordStr.equals("")) {
            new Thread(new LoginTask(this, usernameStr, passwordStr)).start();
        }
    }
}
