/*
 * Failure handler for account creation that shows the exception's own message in a long toast,
 * more detail than SignUpCompleteListener's generic toast gives.
 */
package app.ui;

import android.widget.Toast;

import com.jalleren.ugtv.SignUpActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class SignUpFailureListener implements OnFailureListener {
    public final SignUpActivity activity;

    public SignUpFailureListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        Toast.makeText(this.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
