/*
 * Opens one of three channels from the choice screen by putting a remoteConfig.b result into the
 * held intent under "intent_extra" and passing the intent to launchWithAd. Variant 0 uses
 * "channel_buk_1", variant 1 uses "channel_baba", and every other value uses "channel_urban".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.ChoiceActivity;

public final class BukBabaUrbanListener implements View.OnClickListener {

    public final int variant;
    public final ChoiceActivity activity;
    public final Intent intent;

    public BukBabaUrbanListener(ChoiceActivity activity, Intent intent, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 have their own cases, so variant 2 or -1 both land on the urban channel.
        switch (variant) {
            case 0:
                //ok pls go to buk channel
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_buk_1"));
                activity.launchWithAd(intent);
                break;
            case 1:
                //go to channel
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_baba"));
                activity.launchWithAd(intent);
                break;
            default:
                //go to channel
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_urban"));
                activity.launchWithAd(intent);
        }
    }
}
