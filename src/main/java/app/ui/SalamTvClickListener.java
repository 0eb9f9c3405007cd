/*
 * Click listener that puts the value remoteConfig.b returns for its channel key into the held
 * intent under "intent_extra", then hands the intent to ChoiceActivity.launchWithAd.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalleren.ugtv.ChoiceActivity;

public final class SalamTvClickListener implements View.OnClickListener {
    public final ChoiceActivity activity;
    public final Intent intent;

    public SalamTvClickListener(ChoiceActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        ChoiceActivity choiceActivity = this.activity;
        Intent intent = this.intent;
        intent.putExtra("intent_extra", choiceActivity.remoteConfig.b("channel_salamtv"));
        // Each click rewrites the same Intent's extra before launching it.
        choiceActivity.launchWithAd(intent);
    }
}
