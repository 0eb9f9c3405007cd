/*
 * Failure handler for a password reset task that reports the failure in a long toast and touches
 * nothing else, so any progress dialog stays as it is.
 */
package app.ui;

import android.widget.Toast;

import com.jalleren.ugtv.ResetPasswordActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class ResetPasswordFailureListener implements OnFailureListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordFailureListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The exception's own message is shown to the user as is.
        Toast.makeText(this.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
