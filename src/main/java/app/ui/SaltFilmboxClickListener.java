/*
 * Click handler that puts the value remoteConfig gives for a channel key into the stored intent
 * under "intent_extra" and hands that intent to the activity's launchWithAd.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.ChoiceActivity;

public final class SaltFilmboxClickListener implements View.OnClickListener{
    // 0 opens the first channel, any other value the second
    public final int variant;
    public final ChoiceActivity activity;
    public final Intent intent;
    public SaltFilmboxClickListener(ChoiceActivity activity, Intent intent, int variant){
        this.variant = variant;
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public final void onClick(View v) {
        // Each click overwrites "intent_extra" on the same stored intent, so repeated clicks
        // always carry this listener's key: "channel_salt" for variant 0, "channel_filmbox" for
        // variant 1 or -1.
        switch (variant) {
            case 0:
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_salt"));
                activity.launchWithAd(intent);
                return;
            default:
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_filmbox"));
                activity.launchWithAd(intent);
                return;
        }
    }
}
