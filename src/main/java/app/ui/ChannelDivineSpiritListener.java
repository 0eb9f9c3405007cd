/*
 * Hands the intent it was built with to ChoiceActivity.launchWithAd, after putting the remote
 * config value for "channel_divine" (mode 0) or "channel_spirit" (any other mode) in its
 * "intent_extra" extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.ChoiceActivity;

public final class ChannelDivineSpiritListener implements View.OnClickListener {
    // 0 opens the first channel, any other value the second
    public final int mode;
    public final ChoiceActivity activity;
    public final Intent intent;

    public ChannelDivineSpiritListener(ChoiceActivity choiceActivity, Intent intent, int i) {
        this.mode = i;
        this.activity = choiceActivity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The intent is the constructor's own object, so each click overwrites its
                // "intent_extra" before it is reused.
                this.intent.putExtra("intent_extra", this.activity.remoteConfig.b("channel_divine"));
                this.activity.launchWithAd(this.intent);
                return;
            default:
                this.intent.putExtra("intent_extra", this.activity.remoteConfig.b("channel_spirit"));
                this.activity.launchWithAd(this.intent);
                return;
        }
    }
}
