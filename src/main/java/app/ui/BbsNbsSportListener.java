/*
 * Opens one of two channels from the choice screen: variant 0 puts the remoteConfig.b result for
 * "channel_bbs" into the held intent under "intent_extra", and any other variant puts the result
 * for "channel_nbssport" there; both then pass the intent to launchWithAd.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.ChoiceActivity;

public final class BbsNbsSportListener implements View.OnClickListener {

    public final int variant;
    public final ChoiceActivity activity;
    public final Intent intent;

    public BbsNbsSportListener(ChoiceActivity activity, Intent intent, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0:
                //go to channel
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_bbs"));
                // putExtra replaces any earlier value under the same key, so the reused intent
                // carries only the last clicked channel.
                activity.launchWithAd(intent);
                break;
            default:
                //go to channel
                intent.putExtra("intent_extra", activity.remoteConfig.b("channel_nbssport"));
                activity.launchWithAd(intent);
        }
    }

}
