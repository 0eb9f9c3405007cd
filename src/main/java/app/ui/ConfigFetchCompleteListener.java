/*
 * Runs once a remote config fetch task completes and never reads the task's result, so it acts the
 * same after success or failure. It reads "eptv_version" and shows a ForceUpdateDialog when that
 * value is above 23. When "eptv_notification_available" is set, it fills and shows the
 * notification banner. It then dismisses the activity's loading dialog.
 */
package app.ui;

import android.view.View;
import com.jalleren.ugtv.ChoiceActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;

public final class ConfigFetchCompleteListener implements OnCompleteListener<Boolean> {
    public final ChoiceActivity activity;

    public ConfigFetchCompleteListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        ChoiceActivity choiceActivity = this.activity;
        // Read "eptv_version" as a long: activated values first, then defaults, else 0
        aa.i_2 handler = choiceActivity.remoteConfig.g;
        aa.e_2 activatedConfig = aa.i_2.b(handler.c);
        Long defaultVersion = null;
        Long activatedVersion;
        if (activatedConfig != null) {
            try {
                activatedVersion = activatedConfig.b.getLong("eptv_version");
            } catch (JSONException e) {
                activatedVersion = null;
            }
        } else {
            activatedVersion = null;
        }
        long remoteVersion;
        if (activatedVersion != null) {
            // handler.a gets the activated config and the key only when the activated value is
            // used; the defaults path skips this call.
            handler.a(aa.i_2.b(handler.c), "eptv_version");
            remoteVersion = activatedVersion;
        } else {
            aa.e_2 defaultConfig = aa.i_2.b(handler.d);
            if (defaultConfig != null) {
                try {
                    defaultVersion = defaultConfig.b.getLong("eptv_version");
                } catch (JSONException e) {
                    // value missing or not a number; handled below
                }
            }
            if (defaultVersion != null) {
                remoteVersion = defaultVersion;
            } else {
                // Reached when neither config holds a number under the key; the key and type name
                // go to aa.i_2.d and the version becomes 0, which never opens the update dialog.
                aa.i_2.d("eptv_version", "Long");
                remoteVersion = 0L;
            }
        }
        // Strictly greater: a version of 24 opens the dialog, while 23 or the fallback 0 does not.
        if (remoteVersion > 23L) {
            new ForceUpdateDialog(choiceActivity, choiceActivity.remoteConfig).show();
        }
        if (this.activity.remoteConfig.a("eptv_notification_available")) {
            // When the flag is off the banner's visibility is left as it was.
            this.activity.notifLayout.setVisibility(View.VISIBLE);
            this.activity.notifBody.setText(this.activity.remoteConfig.b("eptv_notification_body"));
            this.activity.notifButton.setText(this.activity.remoteConfig.b("eptv_notif_btn_text"));
            this.activity.notifButton.setOnClickListener(new NotificationLinkListener(this.activity));
        }
        // Reached on every path, so the loading dialog closes even while the update dialog is
        // showing.
        this.activity.loadingDialog.dismiss();
    }
}
