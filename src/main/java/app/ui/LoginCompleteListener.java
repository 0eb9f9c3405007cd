/*
 * Ends the login wait: the dialog closes whatever the outcome, success moves to ChoiceActivity and
 * failure shows a short generic toast.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.jalleren.ugtv.ChoiceActivity;
import com.jalleren.ugtv.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LoginCompleteListener implements OnCompleteListener<Object> {

    public final LoginActivity activity;
    public final ProgressDialog dialog;
    public LoginCompleteListener(LoginActivity activity, ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onComplete(Task<Object> task) {
        dialog.dismiss();
        if (task.isSuccessful()) {
            Toast.makeText(activity, "Login Successful!", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, ChoiceActivity.class));
            // Finishing the login screen removes it from the back stack, so Back from
            // ChoiceActivity doesn't return to it.
            activity.finish();
        } else {
            // A failed task also reaches LoginFailureListener, which shows the exception's own
            // text.
            Toast.makeText(activity, "An Error Occured", Toast.LENGTH_SHORT).show();
        }
    }
}
