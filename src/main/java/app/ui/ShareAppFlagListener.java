/*
 * Sets "usersharedapp" to true in the same private "review" preferences file. commit() writes
 * synchronously, and its result is ignored.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.jalleren.ugtv.ChoiceActivity;

public final class ShareAppFlagListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public ShareAppFlagListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.getSharedPreferences("review", Context.MODE_PRIVATE).edit().putBoolean("usersharedapp", true).commit();
    }
}
