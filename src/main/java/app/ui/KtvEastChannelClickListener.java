/*
 * Click listener for two channel buttons. It fills the held intent's "intent_extra" with the
 * remoteConfig.b value for the key that which selects, then hands the intent to
 * ChoiceActivity.launchWithAd.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.ChoiceActivity;

public final class KtvEastChannelClickListener implements View.OnClickListener {
    public final int which;
    public final ChoiceActivity activity;
    public final Intent intent;

    public KtvEastChannelClickListener(ChoiceActivity activity, Intent intent, int which) {
        this.which = which;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the first key; every other value falls to default. The extra is written
        // into the held Intent, so it persists there after the launch.
        switch (which) {
            case 0: {
                ChoiceActivity choiceActivity = this.activity;
                Intent intent = this.intent;
                intent.putExtra("intent_extra", choiceActivity.remoteConfig.b("channel_ktv"));
                choiceActivity.launchWithAd(intent);
                return;
            }
            default: {
                ChoiceActivity choiceActivity = this.activity;
                Intent intent = this.intent;
                intent.putExtra("intent_extra", choiceActivity.remoteConfig.b("channel_east"));
                choiceActivity.launchWithAd(intent);
                return;
            }
        }
    }
}
