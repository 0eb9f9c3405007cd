/*
 * Handles completion of a sign-in-method lookup started by StartActivity. It dismisses the
 * progress dialog, and on success opens SignUpActivity when the result lists no methods or
 * LoginActivity otherwise. Either screen gets the e-mail field's text, lowercased and trimmed, and
 * StartActivity is then finished.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import auth.SignInMethodQueryResult;

import com.jalleren.ugtv.LoginActivity;
import com.jalleren.ugtv.SignUpActivity;
import com.jalleren.ugtv.StartActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Objects;

public final class StartCompleteListener implements OnCompleteListener<SignInMethodQueryResult> {
    public final StartActivity startActivity;
    public final ProgressDialog progressDialog;

    public StartCompleteListener(StartActivity startActivity, ProgressDialog progressDialog) {
        this.startActivity = startActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onComplete(Task<SignInMethodQueryResult> task) {
        StartActivity startActivity = this.startActivity;
        ProgressDialog progressDialog = this.progressDialog;
        // The dialog is dismissed before the success check so it also closes on failure; a failed
        // task just leaves the user on StartActivity.
        progressDialog.dismiss();
        if (task.isSuccessful()) {
            List<String> signInMethods = task.getResult().a();
            // If the result yields a null list, requireNonNull throws NullPointerException here.
            Objects.requireNonNull(signInMethods);
            // No sign-in methods for this e-mail means a new account
            if (signInMethods.isEmpty()) {
                // Both branches pass the address under the key "email_exra", which the receiving
                // activities must read by that exact key.
                startActivity.startActivity(new Intent(startActivity.getApplicationContext(), SignUpActivity.class).putExtra("email_exra", startActivity.emailField.getText().toString().toLowerCase().trim()));
                // Finishing StartActivity takes it off the back stack once the next screen is
                // started.
                startActivity.finish();
                return;
            }
            startActivity.startActivity(new Intent(startActivity.getApplicationContext(), LoginActivity.class).putExtra("email_exra", startActivity.emailField.getText().toString().toLowerCase().trim()));
            startActivity.finish();
        }
    }
}
