/*
 * When the dialog button is pressed, opens a fixed channel link with a view intent, then records
 * "hasjoined" as true in the "tgJoin" preferences.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalleren.ugtv.ChoiceActivity;

public final class TelegramJoinDialogListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public TelegramJoinDialogListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/exampletvchannel"));
        activity.startActivity(launchIntent);
        // commit writes synchronously; because it runs after startActivity, the flag is not stored
        // if the launch throws.
        activity.getSharedPreferences("tgJoin", Context.MODE_PRIVATE).edit().putBoolean("hasjoined", true).commit();
    }
}
