/*
 * Completion handler for account creation that dismisses the progress dialog first on both
 * outcomes. On success, it shows a toast, opens ChoiceActivity and finishes the sign-up screen so
 * back does not return to it. On failure, it shows a generic error toast.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.jalleren.ugtv.ChoiceActivity;
import com.jalleren.ugtv.SignUpActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignUpCompleteListener implements OnCompleteListener<Object> {
    public final SignUpActivity activity;
    public final ProgressDialog progressDialog;

    public SignUpCompleteListener(SignUpActivity signUpActivity, ProgressDialog progressDialog) {
        this.activity = signUpActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        this.progressDialog.dismiss();
        if (task.isSuccessful()) {
            Toast.makeText(this.activity, "Sign Up Successful!", Toast.LENGTH_SHORT).show();
            this.activity.startActivity(new Intent(this.activity, ChoiceActivity.class));
            this.activity.finish();
            // Returns so that the error toast is shown only for an unsuccessful task.
            return;
        }
        Toast.makeText(this.activity, "An Error Occured", Toast.LENGTH_SHORT).show();
    }
}
