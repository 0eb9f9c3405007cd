/*
 * Banner button handler that opens the address stored under "eptv_notif_url" with an ACTION_VIEW
 * intent. Any exception from parsing or starting the activity is caught and shows only an "Error"
 * toast.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalleren.ugtv.ChoiceActivity;

public final class NotificationLinkListener implements View.OnClickListener {
    public final ChoiceActivity activity;

    public NotificationLinkListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.remoteConfig.b("eptv_notif_url"))));
        } catch (Exception e) {
            Toast.makeText(this.activity.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
