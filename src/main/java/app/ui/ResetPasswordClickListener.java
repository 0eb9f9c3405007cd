/*
 * Opens ResetPasswordActivity with the typed email, lowercased and trimmed, under the "email_exra"
 * extra, then finishes the login screen so it leaves the back stack; the receiver must read that
 * exact key.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.LoginActivity;
import com.jalleren.ugtv.ResetPasswordActivity;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ResetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), ResetPasswordActivity.class)
                .putExtra("email_exra", activity.emailInput.getText().toString().toLowerCase().trim()));
        activity.finish();
    }
}
