/*
 * Handles completion of a password reset request from ResetPasswordActivity, dismissing the
 * progress dialog on both outcomes. On success, an uncancelable alert tells the user to check
 * email; its "Okay" button opens LoginActivity and finishes the reset screen. On failure, a
 * generic toast appears instead.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalleren.ugtv.LoginActivity;
import com.jalleren.ugtv.R;
import com.jalleren.ugtv.ResetPasswordActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResetPasswordCompleteListener implements OnCompleteListener<Void> {
    public final ResetPasswordActivity activity;
    public final ProgressDialog progressDialog;

    public ResetPasswordCompleteListener(ResetPasswordActivity resetPasswordActivity, ProgressDialog progressDialog) {
        this.activity = resetPasswordActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("Reset Instructions Sent");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage("Check your email inbox for a link to reset your password. \nRemember to check your spam folder just in case.");
            // Uncancelable, so "Okay" is the only way out and the move to the login screen always
            // follows.
            builder.setCancelable(false);
            builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Started before finish() so that the login screen opens as the reset screen
                    // closes.
                    ResetPasswordCompleteListener.this.activity.startActivity(new Intent(ResetPasswordCompleteListener.this.activity.getApplicationContext(), LoginActivity.class));
                    ResetPasswordCompleteListener.this.activity.finish();
                }
            });
            builder.create().show();
            // Returns so that the failure toast below is reached only when the task did not
            // succeed.
            return;
        }
        this.progressDialog.dismiss();
        // The task's exception text is not shown.
        Toast.makeText(this.activity, "An error occured", Toast.LENGTH_SHORT).show();
    }
}
