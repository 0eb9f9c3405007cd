/*
 * Starts the TYPlayer activity through launchWithAd, with the remote config value for
 * "channel_ntv" in its "intent_extra" extra. Unlike the two-channel listeners, it builds a new
 * intent on every click.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.ChoiceActivity;
import com.jalleren.ugtv.TYPlayer;

public final class OpenVideoPlayerListener implements View.OnClickListener {
    public final ChoiceActivity activity;

    public OpenVideoPlayerListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.launchWithAd(new Intent(this.activity.getApplicationContext(), TYPlayer.class)
                .putExtra("intent_extra", this.activity.remoteConfig.b("channel_ntv")));
    }
}
