/*
 * Opens one of two channels from the choice screen: variant 0 puts the remoteConfig.b result for
 * "channel_ark" into the held intent under "intent_extra", and any other variant puts the result
 * for "channel_rtv" there; both then pass the intent to launchWithAd.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.ChoiceActivity;

public final class ArkRtvListener implements View.OnClickListener {

    public final int variant;
    public final ChoiceActivity activity;
    public final Intent intent;

    public ArkRtvListener(ChoiceActivity activity, Intent intent, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0:
                //go to channel
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_ark"));
                // The break keeps variant 0 from falling into the default branch.
                activity.launchWithAd(intent);
                break;
            default:
                //go to channel
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_rtv"));
                activity.launchWithAd(intent);
        }
    }

}
