/*
 * For mode 0, validates the sign-up form and creates an account through Firebase Authentication;
 * any other mode forwards the click by calling u() on a c8.n_2. The form checks run in order
 * (email format, password length, confirmation match) and stop at the first error. Only when all
 * pass is the progress dialog shown and the request sent. SignUpCompleteListener and
 * SignUpFailureListener then handle the result.
 */
package app.ui;

import android.app.ProgressDialog;
import android.util.Patterns;
import android.view.View;

import com.jalleren.ugtv.SignUpActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzuw;
import com.google.firebase.auth.FirebaseAuth;

import s6.f4_2;
import s6.m3_2;

public final class SignUpClickListener implements View.OnClickListener {
    // 0: sign-up button of a SignUpActivity, any other value: forwards the click to the target
    public final int mode;
    public final Object target;

    public SignUpClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                ProgressDialog progressDialog = new ProgressDialog(signUpActivity);
                progressDialog.setTitle("Please Wait");
                progressDialog.setMessage("Creating Account");
                if (!Patterns.EMAIL_ADDRESS.matcher(signUpActivity.emailInput.getText().toString().toLowerCase().trim()).matches()) {
                    signUpActivity.emailInput.setError("Email Address not in correct format");
                    return;
                } else if (signUpActivity.passwordInput.getText().toString().length() < 6) {
                    signUpActivity.passwordInput.setError("Password must be atleast 6 characters");
                    signUpActivity.passwordInput.requestFocus();
                    return;
                } else if (signUpActivity.passwordInput.getText().toString().equals(signUpActivity.confirmPasswordInput.getText().toString())) {
                    progressDialog.show();
                    FirebaseAuth auth = signUpActivity.auth;
                    String email = signUpActivity.emailInput.getText().toString().toLowerCase().trim();
                    String password = signUpActivity.passwordInput.getText().toString();
                    // Both values are non-empty by this point, because the email matched the
                    // pattern and the password has at least 6 characters; checkNotEmpty would
                    // otherwise throw IllegalArgumentException.
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    zzuw api = auth.e;
                    x8.e_2 app = auth.a;
                    String authValue = auth.i;
                    d9.o0_2 callback = new d9.o0_2(auth);
                    f4_2 request = new m3_2(email, password, authValue);
                    request.d(app);
                    request.c(callback);
                    api.a(request).addOnCompleteListener(new SignUpCompleteListener(signUpActivity, progressDialog)).addOnFailureListener(new SignUpFailureListener(signUpActivity));
                    return;
                } else {
                    signUpActivity.confirmPasswordInput.setError("Passwords do not match");
                    signUpActivity.confirmPasswordInput.requestFocus();
                    return;
                }
            default:
                ((c8.n_2) this.target).u();
                return;
        }
    }
}
