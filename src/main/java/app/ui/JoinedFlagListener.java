package app.ui;

import android.content.DialogInterface;

import com.jalleren.ugtv.ChoiceActivity;

public final class JoinedFlagListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public JoinedFlagListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // commit writes synchronously, so the flag is stored before the handler returns. Mode 0
        // keeps the file private.
        this.activity.getSharedPreferences("tgJoin", 0).edit().putBoolean("hasjoined", true).commit();
    }
}
