/*
 * Success handler for an update info request on ChoiceActivity. When the result's field a equals 2
 * and updateInfo.a returns non-null for g8.c_2.c(), the result and the activity are passed to
 * appUpdateManager.b. A SendIntentException is only printed.
 */
package app.ui;

import android.content.IntentSender;

import com.jalleren.ugtv.ChoiceActivity;

public final class UpdateInfoSuccessListener implements r8.c_2 {
    public final ChoiceActivity activity;

    public UpdateInfoSuccessListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        g8.a_2 updateInfo = (g8.a_2) result;
        if (updateInfo.a == 2 && updateInfo.a(g8.c_2.c()) != null) {
            try {
                this.activity.appUpdateManager.b(updateInfo, this.activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
