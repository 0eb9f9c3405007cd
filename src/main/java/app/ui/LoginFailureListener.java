/*
 * Shows the sign-in exception's message in a long toast; it is added next to LoginCompleteListener
 * on the same task, so a failure shows both toasts.
 */
package app.ui;

import android.widget.Toast;

import com.jalleren.ugtv.LoginActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class LoginFailureListener implements OnFailureListener {
    public final LoginActivity activity;
    public LoginFailureListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
