/*
 * Shows a blocking error dialog when loading channel details fails. Its single Try Again button
 * closes every activity in this task's affinity and starts the current activity's intent again.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jalleren.ugtv.ChoiceActivity;
import com.jalleren.ugtv.R;
import com.google.android.gms.tasks.OnFailureListener;

public final class ChannelLoadFailureListener implements OnFailureListener {
    public final ChoiceActivity activity;

    public ChannelLoadFailureListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("An Error Occured.");
        builder.setMessage("Failed to load channel details. Please check your network and try again");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The old activities are finished first, then the same launch intent starts a
                // fresh copy of the screen.
                activity.finishAffinity();
                activity.startActivity(activity.getIntent());
            }
        });
        Dialog dialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close the dialog; Try Again is the only
        // way out.
        dialog.setCancelable(false);
        dialog.show();
    }
}
