/*
 * Dialog button handler that ignores the dialog and the button index and calls shareApp on the
 * ChoiceActivity it was built with.
 */
package app.ui;

import android.content.DialogInterface;

import com.jalleren.ugtv.ChoiceActivity;

public final class ChoiceActivityActionListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public ChoiceActivityActionListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.shareApp();
    }
}
