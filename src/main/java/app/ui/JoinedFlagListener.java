package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.jalleren.ugtv.ChoiceActivity;

public final class JoinedFlagListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public JoinedFlagListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // commit writes synchronously, so the flag is stored before the handler returns.
        this.activity.getSharedPreferences("tgJoin", Context.MODE_PRIVATE).edit().putBoolean("hasjoined", true).commit();
    }
}
