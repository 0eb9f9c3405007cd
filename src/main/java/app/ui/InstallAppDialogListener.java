package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalleren.ugtv.ChoiceActivity;

public final class InstallAppDialogListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public InstallAppDialogListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Opens the EP Movies app's store page; with no store to handle it the press is ignored.
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.euginetechug.epmoviedownloader")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
