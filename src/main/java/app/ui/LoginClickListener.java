/*
 * Validates the login form, then signs the user in with email and password while a progress dialog
 * is shown; LoginCompleteListener dismisses it, and completion and failure go to separate
 * listeners.
 */
package app.ui;

import android.app.ProgressDialog;
import android.util.Patterns;
import android.view.View;

import com.jalleren.ugtv.LoginActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzuw;
import com.google.firebase.auth.FirebaseAuth;

import s6.a4_2;
import s6.f4_2;

/**
 * Handles the user login.
 *
 */
public final class LoginClickListener implements View.OnClickListener {
	public final LoginActivity activity;

	public LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
	    ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Logging in");
        if (!Patterns.EMAIL_ADDRESS.matcher(activity.emailInput.getText().toString().toLowerCase().trim()).matches()) {
            activity.emailInput.setError("Email Address not in correct format");
        } else if (activity.passwordInput.getText().toString().length() < 6) {
            activity.passwordInput.setError("Password must be atleast 6 characters");
            activity.passwordInput.requestFocus();
        } else {
            // The dialog is shown only once both checks pass; after a failed check it is built but
            // never shown.
            progressDialog.show();
            FirebaseAuth auth = activity.auth;
            String email = activity.emailInput.getText().toString().toLowerCase().trim();
            String password = activity.passwordInput.getText().toString();
            // Both values are already non-empty here, since the email matched the pattern and the
            // password has at least six characters.
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            // Build the email/password sign-in request and send it through the auth API
            zzuw authApi = auth.e;
            x8.e_2 authApp = auth.a;
            String authString = auth.i;
            d9.o0_2 callback = new d9.o0_2(auth);
            f4_2 request = new a4_2(email, password, authString);
            request.d(authApp);
            request.c(callback);
            authApi.a(request)
                    .addOnCompleteListener(new LoginCompleteListener(activity, progressDialog))
                    .addOnFailureListener(new LoginFailureListener(activity));
        }
	}
}
